/*
 * Maps a JSON string to the IndicadorContestacao constant whose id equals it, and returns null
 * when no constant matches.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.IndicadorContestacao
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IndicadorContestacaoDeserializer : JsonDeserializer<IndicadorContestacao> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): IndicadorContestacao? {
        // The scan runs in declaration order, so if two constants share an id, the first one
        // declared wins.
        for (indicador in IndicadorContestacao.values()) {
            if (indicador.id == json?.asString) {
                return indicador
            }
        }
        return null
    }

}
