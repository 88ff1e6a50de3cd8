/*
 * Describes the JSON body of a card login; Gson writes the private fields, renaming the password
 * key and passing the password through PasswordSerializer.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.gson.deserializer.PasswordSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Callers must give the card number, password and device id; apelido defaults to null.
 */
data class RequisicaoLoginCartao(
    private var numeroPlastico: String?,
    @JsonAdapter(PasswordSerializer::class)
    @SerializedName("numeroHashIdentificacao")
    private var senha: Password.Card,
    private var idDispositivo: String?,
    private var sistemaOperacional: String = "ANDROID",
    private var apelido: String? = null,
    private val versionCode: Int = 805
)
