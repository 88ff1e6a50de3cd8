/*
 * Gson deserializer that turns a JSON string into a TipoRecorrencia and falls back to NENHUMA when
 * there is no usable value.
 */
package br.com.bb.oewallet.http

import br.com.bb.oewallet.entity.TipoRecorrencia
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TipoRecorrenciaDeserializer : JsonDeserializer<TipoRecorrencia> {
	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): TipoRecorrencia? {
		// A null element or an empty string both map to NENHUMA without calling from.
		return if (json?.asString.isNullOrEmpty()) {
			TipoRecorrencia.NENHUMA
		} else {
			TipoRecorrencia.from(json?.asString)
		}
	}
}
