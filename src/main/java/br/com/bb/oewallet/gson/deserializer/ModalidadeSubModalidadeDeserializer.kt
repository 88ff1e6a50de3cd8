/*
 * Builds a RespostaModalidadeSubModalidade from one flat JSON object. Its four fields split into a
 * Modalidade (codigoModalidade, textoModalidade) and a SubModalidade (codigoSubModalidade,
 * textoSubModalidade).
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.Modalidade
import br.com.bb.oewallet.entity.SubModalidade
import br.com.bb.oewallet.http.response.RespostaModalidadeSubModalidade

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class ModalidadeSubModalidadeDeserializer : JsonDeserializer<RespostaModalidadeSubModalidade> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RespostaModalidadeSubModalidade {
        // The cast throws ClassCastException when the element is not a JSON object, such as an
        // array.
        val jsonObject = json as JsonObject

        // A missing key makes get return null, and asInt or asString then throws, so all four keys
        // are required.
        val modalidade = Modalidade(
            codigoModalidade = jsonObject["codigoModalidade"].asInt,
            textoModalidade = jsonObject["textoModalidade"].asString
        )

        val subModalidade = SubModalidade(
            codigoSubModalidade = jsonObject["codigoSubModalidade"].asInt,
            textoSubModalidade = jsonObject["textoSubModalidade"].asString
        )

        return RespostaModalidadeSubModalidade(
            modalidade = modalidade,
            subModalidade = subModalidade
        )
    }
}
