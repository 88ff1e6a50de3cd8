/*
 * Reads a Base64-encoded JSON payload, takes its token requestor ID and sends the original payload
 * to the one-shot event for that requestor, which the UI observes. toVisaPayload decodes the
 * Base64 bytes as UTF-8 text, and Gson maps that text onto VisaPayload. requestorID builds a
 * RequisicaoLiberarTokenVisa and reads back its numeroIdentificacaoRequisitante, which holds the
 * payload's tokenRequestorID. An ID that matches no constant fires requisitanteNaoIdentificado.
 * The UI can then pass a text to mensagemRequisitanteNaoIdentificado to show it as a warning
 * snackbar.
 */
package br.com.bb.oewallet.viewmodel

import android.util.Base64
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenVisa
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.PushProvisioningRepository
import com.google.gson.Gson
import java.nio.charset.Charset

class GPayVisaViewModel(
    private val repository: PushProvisioningRepository,
    private val clientEvent: ClientRepository
) : CoroutineScopeViewModel() {

    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    val errorDialogUnlogged = SingleLiveEvent<Int>()
    val ativarTokenState = SingleLiveEvent<Unit>()
    val requisitanteGoogle = SingleLiveEvent<String>()
    val requisitanteSamsung = SingleLiveEvent<String>()
    val requisitanteWhatsApp = SingleLiveEvent<String>()
    val requisitanteMercadoPago = SingleLiveEvent<String>()
    val requisitanteGarminPay = SingleLiveEvent<String>()
    val requisitanteNaoIdentificado = SingleLiveEvent<Unit>()

    companion object {
        // Each constant is compared by exact string equality against the decoded tokenRequestorID.
        // Each one selects exactly one requisitante event below.
        private const val GOOGLE = "40010075001"
        private const val SAMSUNG = "40010043095"
        private const val WHATSAPP = "40010075449"
        private const val MERCADOPAGO = "40010080138"
        private const val GARMINPAY = "40010069887"
    }




    /**
     * Identifica qual o requisitante de acordo com o Payload
     */
    fun identificaRequisitante(payload: String) {
        // Invalid Base64 or malformed JSON throws inside toVisaPayload. Nothing here catches it,
        // so the exception reaches the caller and no event fires.
        val decodePayload = payload.toVisaPayload().requestorID()
        // The events receive the original, still-encoded payload, not the decoded fields.
        // Observers must decode it again if they need them.
        when (decodePayload) {
            WHATSAPP -> requisitanteWhatsApp.value = payload
            SAMSUNG -> requisitanteSamsung.value = payload
            GOOGLE -> requisitanteGoogle.value = payload
            MERCADOPAGO -> requisitanteMercadoPago.value = payload
            GARMINPAY -> requisitanteGarminPay.value = payload
            else -> requisitanteNaoIdentificado.call()
        }
    }
    /**
     * Wraps the caller's text as a warning snackbar, usually after requisitanteNaoIdentificado has
     * fired.
     */
    fun mensagemRequisitanteNaoIdentificado(mensagem:String){
        snackbarMessage.value = ErrorResource.Snackbar.warn(mensagem)
    }

    /**
     * The order is fixed: Base64 bytes first, then UTF-8 text, then JSON.
     */
    private fun String.toVisaPayload(): VisaPayload {
        val toBase64 = Base64.decode(
            this.toByteArray(),
            Base64.DEFAULT
        )
        val decodedString = String(
            toBase64,
            Charset.forName("UTF-8")
        )
        // Gson matches JSON keys to property names exactly, because no name annotations are used.
        // A missing key leaves that property null even though it is declared non-null.
        return Gson().fromJson<VisaPayload>(decodedString, VisaPayload::class.java)
    }


    private data class VisaPayload(
        val panReferenceID: String,
        val tokenRequestorID: String,
        val tokenReferenceID: String,
        val panLast4: String,
        val deviceID: String,
        val walletAccountID: String
    )

    private fun VisaPayload.toRequisicaoLiberarToken(): RequisicaoLiberarTokenVisa {
        return RequisicaoLiberarTokenVisa(
            codigoReferenciaPlastico = panReferenceID,
            codigoReferenciaToken = tokenReferenceID,
            codigoIdentificadorDispositivo = deviceID,
            codigoIdentificadorClienteRequisitante = walletAccountID,
            numeroIdentificacaoRequisitante = tokenRequestorID
        )
    }

    /**
     * Goes through the full request mapping only to read back tokenRequestorID.
     */
    private fun VisaPayload.requestorID() = this.toRequisicaoLiberarToken().numeroIdentificacaoRequisitante

}
