/*
 * Reads a TipoServicoEnvio from a JSON integer through TipoServicoEnvio.from, whose result is
 * returned as a non-null value even when the element is null.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.TipoServicoEnvio
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FormaEnvioFaturaDeserializer : JsonDeserializer<TipoServicoEnvio> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TipoServicoEnvio = TipoServicoEnvio.from(json?.asInt)

}
