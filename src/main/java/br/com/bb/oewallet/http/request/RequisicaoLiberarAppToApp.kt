/*
 * Carries an app-to-app release request; only codigoToken is mutable, and two fields have
 * defaults.
 */
package br.com.bb.oewallet.http.request

data class RequisicaoLiberarAppToApp(
    val codigoClienteAutorizadoTransacao: Int,
    private val codigoClienteTitular: Int = 0,
    val codigoTitularidade: Int,
    val codigoEquipamento: String,
    var codigoToken: String,
    val codigoTipoEquipamento: Int = 15
)
