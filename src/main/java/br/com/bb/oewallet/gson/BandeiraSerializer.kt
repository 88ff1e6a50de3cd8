/*
 * Serializes a Bandeira as a single JSON primitive built from its codigo, so the whole object is
 * written as that one value.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.Bandeira
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BandeiraSerializer : JsonSerializer<Bandeira> {

    override fun serialize(bandeira: Bandeira?, type: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(bandeira?.codigo)

}
