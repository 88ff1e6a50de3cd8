/*
 * Writes a LocalDate as a JSON string in the dd.MM.yyyy form, the same form LocalDateDeserializer
 * reads, so such dates round-trip.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateSerializer : JsonSerializer<LocalDate> {
    override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(DateTimeFormatter.ofPattern("dd.MM.yyyy").format(src))
    }

    companion object {
    }
}
