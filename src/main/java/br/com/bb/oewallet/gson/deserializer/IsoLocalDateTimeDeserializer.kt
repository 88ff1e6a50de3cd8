/*
 * Gson calls this for LocalDateTime values, turning a JSON string into a threetenbp LocalDateTime
 * that carries no zone or offset.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class IsoLocalDateTimeDeserializer : JsonDeserializer<LocalDateTime?> {
    /**
     * Reads ISO yyyy-MM-ddTHH:mm:ss. Null json gives null, but an empty string fails to parse.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime? {
        // asString throws if the element is an object or an array; a malformed string makes parse
        // throw DateTimeParseException, which reaches the caller.
        json
            ?.asString
            ?.let {
                // This return leaves deserialize at once, so the trailing null is reached only
                // when json or its string is null.
                return LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }
        return null
    }
}
