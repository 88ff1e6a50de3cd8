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
    ): TipoTransacao {
        // The return type is non-null, so TipoTransacao.from must produce a value even when given
        // null.
        return TipoTransacao.from(json?.asInt)
    }
}
