/*
 * Wraps a JSON string, taken as a data URI, in a Base64Image. A null element, or a null string
 * read from it, gives null instead of an image.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.Base64Image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class Base64ImageDeserializer : JsonDeserializer<Base64Image?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Base64Image? {
        json?.let {
            val dataUri = it.asString
            dataUri?.let {
                return Base64Image(dataUri)
            }
        }
        return null
    }
}
