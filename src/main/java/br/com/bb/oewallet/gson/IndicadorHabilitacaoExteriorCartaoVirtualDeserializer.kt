/*
 * Turns a flag string into a Boolean that is true only for "H" or "S", so "1" reads as false here,
 * unlike in IndicadorDeserializer.
 */
package br.com.bb.oewallet.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IndicadorHabilitacaoExteriorCartaoVirtualDeserializer : JsonDeserializer<Boolean> {

    companion object {}

    /**
     * The nullable equals extension returns false for a null element instead of throwing.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean = json?.asString.equals("H") || json?.asString.equals("S")

}
