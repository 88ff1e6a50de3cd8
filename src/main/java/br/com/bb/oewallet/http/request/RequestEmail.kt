/*
 * Carries an email text and its acceptance flag, with funcao defaulting to 1.
 */
package br.com.bb.oewallet.http.request

data class RequestEmail(
    private val funcao: Int = 1,
    private var codigoSequencial: Long = 0,
    private val textoEmail: String,
    private val aceito: Boolean
) {
    /**
     * This is the only field that can change after construction.
     */
    fun setCodigoSequencial(codigoSequencial: Long) {
        this.codigoSequencial = codigoSequencial
    }
}
