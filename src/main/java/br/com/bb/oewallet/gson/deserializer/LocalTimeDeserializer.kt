/*
 * Parses a compact time string with no separators into a LocalTime, and returns null for a null
 * element.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class LocalTimeDeserializer : JsonDeserializer<LocalTime?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalTime? {
        json
            ?.asString
            ?.let {
                // H takes one or two hour digits ahead of the fixed-width mm and ss, so "93000"
                // reads as 09:30:00 and "143000" as 14:30:00.
                return LocalTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("Hmmss")
                )
            }

        return null
    }

    companion object {
    }
}
