/*
 * Reads the JSON field indicadorInscricaoCampanha into a StatusIncricao. The conversion uses
 * StatusIncricaoDeserializer, not Gson's default enum mapping.
 */
package br.com.bb.oewallet.http.response

import br.com.bb.oewallet.gson.StatusIncricaoDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RespostaSolicitarInscricaoCampanhaVaiVisa(
        @SerializedName("indicadorInscricaoCampanha")
        @JsonAdapter(StatusIncricaoDeserializer::class)
        val statusInscricao: StatusIncricao)
