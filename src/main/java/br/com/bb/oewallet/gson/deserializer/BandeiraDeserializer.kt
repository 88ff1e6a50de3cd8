/*
 * Turns a JSON number into a Bandeira by reading the element as an Int, or null when the element
 * is null, and passing it to Bandeira.from.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.Bandeira

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BandeiraDeserializer : JsonDeserializer<Bandeira> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Bandeira {
        return Bandeira.from(json?.asInt)
    }
}
