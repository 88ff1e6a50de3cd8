/*
 * Reads the JSON value as a string and hands it to TipoAutorizacao.from, which decides the result.
 * A null element passes null to from rather than skipping the call.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.TipoAutorizacao

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class TipoAutorizacaoDeserializer : JsonDeserializer<TipoAutorizacao?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TipoAutorizacao? {
        return TipoAutorizacao.from(json?.asString)
    }
}
