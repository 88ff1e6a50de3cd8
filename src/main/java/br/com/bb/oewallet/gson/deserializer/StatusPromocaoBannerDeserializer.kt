/*
 * Reads the JSON value as a string and maps it through StatusBannerPromotional.from. A null
 * element is first replaced by an empty string, so from always receives a non-null String.
 */
package br.com.bb.oewallet.gson.deserializer

import br.com.bb.oewallet.entity.StatusBannerPromotional

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StatusPromocaoBannerDeserializer : JsonDeserializer<StatusBannerPromotional?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): StatusBannerPromotional? {
        val statusDeveringTransformedInSting = json?.asString ?: ""
        return StatusBannerPromotional.from(statusDeveringTransformedInSting)
    }
}
