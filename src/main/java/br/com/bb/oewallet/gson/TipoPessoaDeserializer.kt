/*
 * Maps a JSON integer to the TipoPessoa constant whose codigo equals it, or to null when none
 * matches.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.TipoPessoa
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TipoPessoaDeserializer : JsonDeserializer<TipoPessoa?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TipoPessoa? {
        TipoPessoa.values().forEach {
            // The element is read as an int again on each pass, and this return exits deserialize
            // itself, not just the forEach.
            if (it.codigo == json?.asInt) {
                return it
            }
        }
        return null
    }

}
