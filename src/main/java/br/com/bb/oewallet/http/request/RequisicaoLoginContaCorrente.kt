/*
 * Describes the JSON body of an account login, mapping agencia, conta and the nullable password to
 * the server's key names; the password is written by PasswordSerializer.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.gson.deserializer.PasswordSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * titularidade defaults to null but comes before the required apelido and idDispositivo, so
 * leaving it out needs named arguments; versionCode defaults to 805.
 */
data class RequisicaoLoginContaCorrente(
    @SerializedName("dependenciaOrigem")
    private val agencia: String?,
    @SerializedName("numeroContratoOrigem")
    private val conta: String?,
    @JsonAdapter(PasswordSerializer::class)
    @SerializedName("senhaConta")
    private val senha: Password.Account?,
    private val titularidade: Int? = null,
    private val apelido: String?,
    private val idDispositivo: String?,
    private var versionCode: Int = 805,
    private val sistemaOperacional: String = "ANDROID"
)
