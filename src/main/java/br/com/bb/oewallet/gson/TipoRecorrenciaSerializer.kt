/*
 * Serializes a TipoRecorrencia as a single JSON primitive made from its codigo, in the same way
 * BandeiraSerializer writes a Bandeira.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.TipoRecorrencia
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TipoRecorrenciaSerializer : JsonSerializer<TipoRecorrencia> {

    override fun serialize(recorrencia: TipoRecorrencia?, type: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(recorrencia?.codigo)

}
