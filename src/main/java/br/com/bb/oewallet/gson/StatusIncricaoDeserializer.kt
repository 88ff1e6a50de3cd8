/*
 * Turns a JSON string into the StatusIncricao constant whose name equals it exactly,
 * case-sensitive, by filtering every entry of values() and taking the first match.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.http.response.StatusIncricao

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StatusIncricaoDeserializer : JsonDeserializer<StatusIncricao> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): StatusIncricao {
        return StatusIncricao.values().filter {
            json?.asString == it.name
        }[0]
    }
}
