/*
 * Converts a Boolean to and from a flag string. Writing gives "S" for true and "N" for false or
 * null, and reading gives true for "S", "1" or "H".
 */
package br.com.bb.oewallet.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class IndicadorUsoExteriorSerializer : JsonDeserializer<Boolean?>, JsonSerializer<Boolean?> {

    companion object {}

    override fun serialize(fatura: Boolean?, type: Type?, context: JsonSerializationContext?): JsonElement =
            fatura?.run {
                if (this) {
                    JsonPrimitive("S")
                } else {
                    JsonPrimitive("N")
                }
            } ?: run {
                JsonPrimitive("N")
            }

    /**
     * Reading "1" or "H" gives true, so reading one of them and writing it back produces "S".
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean = json?.asString == "S" || json?.asString == "1" || json?.asString == "H"

}
