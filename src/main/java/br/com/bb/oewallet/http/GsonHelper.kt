/*
 * Builds the Gson instance with custom readers for epoch-millisecond Dates, compact times, ISO
 * dates and EstadoFatura. Unparseable Dates, times and LocalDates become a fallback value instead
 * of failing.
 */
package br.com.bb.oewallet.http

import br.com.bb.oewallet.entity.EstadoFatura

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

import java.util.Date

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

object GsonHelper {
    /**
     * H has no fixed width, so both 93015 (09:30:15) and 143015 (14:30:15) parse.
     */
    private val TIME_FORMATTER = DateTimeFormatter.ofPattern("Hmmss")

    fun build(): Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
                return@JsonDeserializer try {
                    Date(json.asLong)
                } catch (e: Exception) {
                    null
                }
            })
            .registerTypeAdapter(LocalTime::class.java, JsonDeserializer { json, _, _ ->
                return@JsonDeserializer try {
                    LocalTime.parse(json.asString, TIME_FORMATTER)
                } catch (e: Exception) {
                    // Unparseable times become midnight rather than null, unlike Date and
                    // LocalDate.
                    LocalTime.MIN
                }
            })
            .registerTypeAdapter(LocalDate::class.java, JsonDeserializer { json, _, _ ->
                return@JsonDeserializer try {
                    // Expects ISO yyyy-MM-dd text.
                    LocalDate.parse(json?.asString)
                } catch (e: Exception) {
                    null
                }
            })
            .registerTypeAdapter(EstadoFatura::class.java, JsonDeserializer<EstadoFatura> { json, _, _ ->
                return@JsonDeserializer EstadoFatura.from(json.asString)
            })
            .create()
}
