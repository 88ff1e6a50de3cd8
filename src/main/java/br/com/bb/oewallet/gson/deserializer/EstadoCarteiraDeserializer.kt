/*
 * Maps a numeric JSON code to the EstadoCarteira constant whose codigo equals it, and falls back
 * to INDEFINIDO when no constant matches or the element is null.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.http.response.EstadoCarteira

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class EstadoCarteiraDeserializer : JsonDeserializer<EstadoCarteira> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EstadoCarteira {
        return json?.let {
            val code = it.asInt

            // This is a linear scan over values(), so if two constants share a codigo, the one
            // declared first wins.
            val found = EstadoCarteira.values()
                .firstOrNull { state -> state.codigo == code }

            found ?: EstadoCarteira.INDEFINIDO
        } ?: EstadoCarteira.INDEFINIDO
    }
}
