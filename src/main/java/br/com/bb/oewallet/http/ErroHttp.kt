/*
 * Gson model of an HTTP error body. The status, error and message fields map to renamed
 * properties, and timestamp is parsed by IsoLocalDateTimeDeserializer. Every parameter has a
 * default, so JSON fields that are absent keep those defaults.
 */
package br.com.bb.oewallet.http

import br.com.bb.oewallet.gson.deserializer.IsoLocalDateTimeDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDateTime

data class ErroHttp(
    @JsonAdapter(IsoLocalDateTimeDeserializer::class)
    private val timestamp: LocalDateTime? = null,
    @SerializedName("status")
    val statusCode: Int = 0,
    @SerializedName("error")
    private val erro: String? = null,
    @SerializedName("message")
    val mensagem: String? = null,
    private val path: String? = null,
    val operacao: String? = null,
    val providencia: String? = null,
    val mci: Int? = null,
    val titularidade: Int? = null,
    val mciPJ: Int? = null
)
