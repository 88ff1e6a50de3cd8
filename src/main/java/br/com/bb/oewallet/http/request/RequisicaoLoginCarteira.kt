/*
 * Describes the JSON body of a wallet login; the wallet id and password go out under renamed keys,
 * and the password is written by PasswordSerializer.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.gson.deserializer.PasswordSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * sistemaOperacional has a default but comes before apelido and idDispositivo, which have none, so
 * a call can leave it out only by using named arguments.
 */
data class RequisicaoLoginCarteira(
    @SerializedName("codigoIdentificadorCarteiraEletronica")
    private val idCarteira: Int?,
    @JsonAdapter(PasswordSerializer::class)
    @SerializedName("numeroHashIdentificacaoCarteira")
    private val senha: Password.Wallet,
    private val sistemaOperacional: String = "ANDROID",
    private val apelido: String?,
    private val idDispositivo: String?,
    private var versionCode: Int = 805
)
