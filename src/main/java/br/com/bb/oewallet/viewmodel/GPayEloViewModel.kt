/*
 * Routes an incoming Elo push-provisioning payload to one observer per token requestor. The
 * payload string is wrapped in an EloPayload, and its requestor id is read back through a
 * Visa-shaped release request. That id selects which SingleLiveEvent receives the raw payload, and
 * ids matching none of the companion constants fall back to the Google event. A separate method
 * lets the screen show a warning snackbar with text of its own.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenVisa
import br.com.bb.oewallet.repository.PushProvisioningRepository

class GPayEloViewModel(private val repository: PushProvisioningRepository) : CoroutineScopeViewModel() {

    /**
     * Requestor ids compared by exact string equality against the id read from the payload; each
     * constant selects the event of the same name.
     */
    companion object {
        private val GOOGLE = "40010075001"
        private val SAMSUNG = "40010043095"
        private val WHATSAPP = "40010075449"
        private val MERCADOPAGO = "40010080138"
        private val GARMINPAY = "40010069887"
    }

    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    val errorDialogUnlogged = SingleLiveEvent<Int>()

    val ativarTokenState = SingleLiveEvent<Unit>()

    val requisitanteGoogle = SingleLiveEvent<String>()
    val requisitanteSamsung = SingleLiveEvent<String>()
    val requisitanteWhatsApp = SingleLiveEvent<String>()
    val requisitanteMercadoPago = SingleLiveEvent<String>()
    val requisitanteGarminPay = SingleLiveEvent<String>()
    val requisitanteNaoIdentificado = SingleLiveEvent<Unit>()

    /**
     * Every event receives the original payload string, not the EloPayload, so observers that need
     * individual fields must work from that string.
     */
    fun identificaRequisitante(payload: String) {
        val tokenRequestorId = toEloPayload(payload).requestorID()

        when (tokenRequestorId) {
            WHATSAPP -> {
                requisitanteWhatsApp.value = payload
            }
            SAMSUNG -> {
                requisitanteSamsung.value = payload
            }
            GOOGLE -> {
                requisitanteGoogle.value = payload
            }
            MERCADOPAGO -> {
                requisitanteMercadoPago.value = payload
            }
            GARMINPAY -> {
                requisitanteGarminPay.value = payload
            }
            else -> {
                // An unmatched requestor is routed like Google; requisitanteNaoIdentificado is not
                // fired from here.
                requisitanteGoogle.value = payload
            }
        }
    }

    /**
     * Posts the caller's text unchanged as a warning snackbar.
     */
    fun mensagemRequisitanteNaoIdentificado(mensagem: String) {
        snackbarMessage.value = ErrorResource.Snackbar.warn(mensagem)
    }

    /**
     * payload, panLast4 and cardBrand are private, so outside code can read only the reference,
     * requestor, device and wallet account ids; cardBrand defaults to ELO when not passed.
     */
    data class EloPayload(
        private val payload: String,
        val panReferenceID: String,
        val tokenRequestorID: String,
        val tokenReferenceID: String,
        private val panLast4: String,
        val deviceID: String,
        val walletAccountID: String,
        private val cardBrand: String = "ELO"
    )

    fun toEloPayload(payload: String): EloPayload {
        return EloPayload(
            payload = payload,
            panReferenceID = "",
            tokenRequestorID = "",
            tokenReferenceID = "",
            panLast4 = "",
            deviceID = "",
            walletAccountID = ""
        )
    }

    /**
     * Maps the Elo field names onto the Visa request: panReferenceID becomes the card reference,
     * walletAccountID becomes the requesting client id and tokenRequestorID becomes
     * numeroIdentificacaoRequisitante.
     */
    private fun EloPayload.toRequisicaoLiberarToken(): RequisicaoLiberarTokenVisa {
        return RequisicaoLiberarTokenVisa(
            codigoReferenciaPlastico = this.panReferenceID,
            codigoReferenciaToken = this.tokenReferenceID,
            codigoIdentificadorDispositivo = this.deviceID,
            codigoIdentificadorClienteRequisitante = this.walletAccountID,
            numeroIdentificacaoRequisitante = this.tokenRequestorID
        )
    }

    /**
     * Round-trips through the mapped request, so the value returned always equals
     * tokenRequestorID.
     */
    private fun EloPayload.requestorID(): String {
        return toRequisicaoLiberarToken().numeroIdentificacaoRequisitante
    }
}
