/*
 * Reads an EstadoFatura from a JSON string by passing the text to EstadoFatura.from.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.EstadoFatura
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EstadoFaturaDeserializer : JsonDeserializer<EstadoFatura> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EstadoFatura? {
        // The inner return leaves deserialize with the result of from, and a null element skips
        // let and yields null.
        return json?.asString?.let { return EstadoFatura.from(it) }
    }

}
