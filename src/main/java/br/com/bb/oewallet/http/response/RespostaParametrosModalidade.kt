/*
 * Holds one modality parameter whose value may arrive as a date, text or number.
 */
package br.com.bb.oewallet.http.response

import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer

import com.google.gson.annotations.JsonAdapter

import org.threeten.bp.LocalDate

data class RespostaParametrosModalidade(
        private val textoParametro: String?,
        @field:JsonAdapter(LocalDateDeserializer::class) private val valorTipoData: LocalDate?,
        private val valorTipoCaractere: String?,
        val valorTipoNumero: Float,
        private val quantidadeDecimalValorTipoNumero: Int,
        private val codigoPermissaoAtualizacao: Int)
