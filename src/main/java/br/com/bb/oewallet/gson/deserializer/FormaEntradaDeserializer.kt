/*
 * Maps an integer JSON value to a FormaEntrada via FormaEntrada.from, and returns null straight
 * away when Gson passes a null element.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.FormaEntrada

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FormaEntradaDeserializer : JsonDeserializer<FormaEntrada?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): FormaEntrada? {
        return json?.asInt?.let { FormaEntrada.from(it) }
    }
}
