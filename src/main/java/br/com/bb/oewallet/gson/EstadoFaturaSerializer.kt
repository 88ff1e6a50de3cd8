/*
 * Writes an EstadoFatura as its descricao string, or as JSON null when either the value or its
 * descricao is null.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.EstadoFatura
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EstadoFaturaSerializer : JsonSerializer<EstadoFatura> {

    override fun serialize(fatura: EstadoFatura?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // Returning from inside let ends serialize early, so JsonNull.INSTANCE is reached only
        // when there is no descricao.
        fatura?.descricao?.let {
            return JsonPrimitive(it)
        }
        return JsonNull.INSTANCE
    }

}
