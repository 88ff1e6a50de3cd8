/*
 * Converts an integer JSON value into an EstadoParcela through EstadoParcela.from; a null element
 * short-circuits to null through the safe-call chain, so from is never called.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.http.response.EstadoParcela

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class EstadoParcelaDeserializer : JsonDeserializer<EstadoParcela?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): EstadoParcela? {
        return json?.asInt?.let { EstadoParcela.from(it) }
    }
}
