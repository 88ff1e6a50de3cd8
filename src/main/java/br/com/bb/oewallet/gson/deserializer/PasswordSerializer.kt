/*
 * Writes a Password as its bare pass value in a JSON primitive. It returns null when the Password
 * or its pass is null.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.http.request.Password

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class PasswordSerializer : JsonSerializer<Password?> {
    override fun serialize(src: Password?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        src?.pass?.let {
            return JsonPrimitive(it)
        }
        return null
    }
}
