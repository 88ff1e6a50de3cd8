/*
 * Holds a client's login response, filled by Gson and passed between Android components as a
 * Parcelable.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so every property type must
 * itself be parcelable.
 */
@Parcelize
data class RespostaLoginOPB(
        @SerializedName("codigoClienteIdentificado") val mci: Int,
        val nomeClienteIdentificado: String,
        val codigoSegmentoComportamentoCliente: Int,
        val textoDadoImagem: String?,
        private val textoTratamento: String?,
        val nomeTratamento: String?,
        private val dataAtual: String,
        private val horaAtual: String,
        val carteira: Carteira,
        val telefonesATO: ArrayList<String>) : Parcelable
