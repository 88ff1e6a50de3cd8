/*
 * Parses a JSON string in ISO local date-time form, with date and time joined by T, into a
 * LocalDateTime. Any other text makes parse throw.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDateTime

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime {
        return LocalDateTime.parse(json?.asString)
    }
}
