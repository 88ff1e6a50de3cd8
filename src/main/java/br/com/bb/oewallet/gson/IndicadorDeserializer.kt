/*
 * Turns a flag string into a Boolean: "S", "1" or "H" give true, and any other value, including a
 * null element, gives false.
 */
package br.com.bb.oewallet.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IndicadorDeserializer : JsonDeserializer<Boolean> {

    companion object {}

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        return json?.asString == "S" || json?.asString == "1" || json?.asString == "H"
    }

}
