/*
 * Maps a JSON integer to the TipoRecebimentoCartao constant with an equal codigo, checking
 * constants in declaration order, and returns null when none matches.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.TipoRecebimentoCartao
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TipoRecebimentoCartaoDeserializer : JsonDeserializer<TipoRecebimentoCartao?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TipoRecebimentoCartao? {
        TipoRecebimentoCartao.values().forEach {
            if (it.codigo == json?.asInt) {
                // Because forEach is inline, this return leaves deserialize directly with the
                // first match.
                return it
            }
        }
        return null
    }

}
