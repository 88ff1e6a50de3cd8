/*
 * Turns a JSON string into a Bandeira by passing its text to Bandeira.from, or null when the
 * element itself is null.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.Bandeira

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BandeiraStringDeserializer : JsonDeserializer<Bandeira> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Bandeira {
        return Bandeira.from(json?.asString)
    }
}
