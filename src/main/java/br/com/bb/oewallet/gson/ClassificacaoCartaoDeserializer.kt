/*
 * Reads a ClassificacaoCartao from a JSON integer by passing that number to
 * ClassificacaoCartao.from; a null element passes null to from.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.ClassificacaoCartao
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ClassificacaoCartaoDeserializer : JsonDeserializer<ClassificacaoCartao> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ClassificacaoCartao? = ClassificacaoCartao.from(json?.asInt)

}
