/*
 * Reads the JSON value as an Int and maps it to a CategoriaDespesa with CategoriaDespesa.from. A
 * null element returns null without calling from.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.CategoriaDespesa

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class CategoriaDespesaDeserializer : JsonDeserializer<CategoriaDespesa?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): CategoriaDespesa? {
        return json?.asInt?.let { CategoriaDespesa.from(it) }
    }
}
