/*
 * Builds the wallet login request, which Gson writes with idCarteira and senha under their
 * @SerializedName keys. senha is written through PasswordSerializer instead of Gson's default
 * handling. Only versionCode is a var, and sistemaOperacional and versionCode have defaults.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.gson.deserializer.PasswordSerializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RequisicaoLoginCarteiraOPB(
    @SerializedName("codigoIdentificadorCarteiraEletronica")
    private val idCarteira: Int?,

    @SerializedName("numeroHashIdentificacaoCarteira")
    @JsonAdapter(PasswordSerializer::class)
    private val senha: Password.Wallet,

    private val sistemaOperacional: String = "ANDROID",

    private val apelido: String?,
    private val idDispositivo: String?,
    private var versionCode: Int = 648,

    private val dispositivo: Dispositivo
)
