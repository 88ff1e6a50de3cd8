/*
 * Parses an invoice due date written as dd/MM/yyyy into a LocalDate. Text in any other form makes
 * parse throw a DateTimeParseException.
 */
package br.com.bb.oewallet.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class InvoiceDueDateDeserializer : JsonDeserializer<LocalDate> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate {
        return LocalDate.parse(json?.asString, DATE_FORMATTER)
    }

    companion object {
        /**
         * The formatter is immutable, so one instance is built once and reused by every call.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    }
}
