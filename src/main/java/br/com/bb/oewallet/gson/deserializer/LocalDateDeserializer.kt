/*
 * Parses a JSON string written as dd.MM.yyyy into a LocalDate. A null element and an empty string
 * both count as no date and give null.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateDeserializer : JsonDeserializer<LocalDate?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        var localDate: LocalDate? = null
        json?.asString?.let { constraint ->
            val constraintOrNull = if (constraint.isNotEmpty()) constraint else null
            constraintOrNull?.let {
                localDate = LocalDate.parse(it, DATE_FORMATTER)
            }
        }

        return localDate
    }

    companion object {
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
