/*
 * Models a QR code viewing response whose fields are filled by Gson from JSON. It carries card,
 * merchant, amount, installment, payment-form and password-requirement values, plus nullable
 * client, account, device, date and password fields. The card brand is read from the JSON key
 * "nomeMarcaCartao" and converted into a Bandeira by BandeiraStringDeserializer.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.ParametroModalidade
import br.com.bb.oewallet.gson.deserializer.BandeiraStringDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * numeroPlasticoFisico is the only var here, so it can be reassigned after parsing, while every
 * other property stays fixed once the object is built.
 */
data class RespostaVisualizarQRCode(
    val numeroPlastico: String,
    var numeroPlasticoFisico: String,
    @JsonAdapter(BandeiraStringDeserializer::class)
    @SerializedName("nomeMarcaCartao")
    val bandeira: Bandeira,
    val nomePersonalizadoCartao: String,
    val parametroModalidade: ParametroModalidade,
    val nomeComerciante: String,
    val cidadeComerciante: String,
    val valorTransacao: Double,
    val qtdeParcelas: Long,
    val formaPagamento: String,
    val senhaObrigatoria: Boolean,
    val textoQRCode: String,
    val codigoCliente: String?,
    val contaCartao: String?,
    val sequencialTitularidade: String?,
    val dataTransacao: String?,
    val codigoModalidadeCartao: String?,
    val idDispositivo: String?,
    val apelidoDispositivo: String?,
    val senha: String?
)
