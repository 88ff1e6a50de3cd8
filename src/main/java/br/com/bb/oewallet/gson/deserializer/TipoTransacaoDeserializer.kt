/*
 * Reads the JSON value as an Int and passes it to TipoTransacao.from, which yields the result.
 * Unlike the let-based converters, a null element still reaches from, as null.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.TipoTransacao

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class TipoTransacaoDeserializer : JsonDeserializer<TipoTransacao> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): TipoTransacao? {
        // A null or unknown code gives null.
        return TipoTransacao.from(json?.asInt)
    }
}
