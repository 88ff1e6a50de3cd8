/*
 * Parses a JSON string in ISO form, year-month-day with dashes, into a LocalDate, and returns null
 * when the element is null.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class IsoLocalDateDeserializer : JsonDeserializer<LocalDate?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        json
            ?.asString
            ?.let {
                // A string not in ISO_LOCAL_DATE form makes parse throw rather than return null.
                return LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
            }
        return null
    }
}
