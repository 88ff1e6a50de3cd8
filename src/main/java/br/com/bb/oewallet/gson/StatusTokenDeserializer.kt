/*
 * Reads a StatusToken from the first character of a JSON string through StatusToken.from; a null
 * element yields null.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.StatusToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StatusTokenDeserializer : JsonDeserializer<StatusToken> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StatusToken? = json?.asCharacter?.let { StatusToken.from(it) }

}
