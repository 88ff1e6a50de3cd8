package br.com.bb.oewallet.http.response

import br.com.bb.oewallet.entity.Base64Image
import br.com.bb.oewallet.gson.deserializer.Base64ImageDeserializer

import com.google.gson.annotations.JsonAdapter

/**
 * An invoice bank slip: the typed barcode number and the barcode picture.
 */
data class RespostaBoleto(
    val numeroCodigoBarras: String?,
    @JsonAdapter(Base64ImageDeserializer::class)
    val codigoBarras: Base64Image?
)
