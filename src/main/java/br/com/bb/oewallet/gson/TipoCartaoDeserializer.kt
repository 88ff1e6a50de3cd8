/*
 * Reads a TipoCartao from a JSON integer through TipoCartao.from; a null element passes null to
 * from.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.TipoCartao
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TipoCartaoDeserializer : JsonDeserializer<TipoCartao> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TipoCartao? = TipoCartao.from(json?.asInt)

}
