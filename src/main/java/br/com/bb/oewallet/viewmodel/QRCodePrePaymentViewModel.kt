/*
 * Runs the QR code payment flow: verifyCode asks the repository for a preview, stamps the physical
 * card number onto it and publishes it through qrCodePreview, and showParcels and requiredPassword
 * derive view visibilities from that preview. confirmPayment reads the current preview, so it does
 * nothing until a verify has published one. It checks the password rule and passes a copy carrying
 * the password to pay. Every outcome reaches the screen as a one-shot event: progress on and off,
 * success, failure with its throwable, or a snackbar message.
 */
package br.com.bb.oewallet.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode
import br.com.bb.oewallet.http.request.RespostaVisualizarQRCode
import br.com.bb.oewallet.repository.QRCodeRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class QRCodePrePaymentViewModel(
    private val qrCodeRepository: QRCodeRepository,
    private val messages: Messages
) : CoroutineScopeViewModel() {

    /**
     * Compared by value on both fields, so two previews with the same count and visibility give
     * equal instances.
     */
    class ShowParcels(
        val numParcels: Long,
        val visibility: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowParcels) return false

            if (numParcels != other.numParcels) return false
            if (visibility != other.visibility) return false

            return true
        }

        override fun hashCode(): Int {
            return numParcels.hashCode() * 31 + visibility
        }

        override fun toString(): String {
            return "ShowParcels(numParcels=$numParcels, visibility=$visibility)"
        }
    }

    val paymentProgress = SingleLiveEvent<Boolean>()
    val paymentSuccessful = SingleLiveEvent<Unit>()
    val paymentUnsuccess = SingleLiveEvent<Throwable>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    val qrCodePreview = SingleLiveEvent<RespostaVisualizarQRCode>()

    /**
     * The installment row is shown only for more than one installment: qtdeParcelas 1 gives GONE,
     * and 3 gives VISIBLE.
     */
    val showParcels: LiveData<ShowParcels> = Transformations.map(qrCodePreview) {
        ShowParcels(it.qtdeParcelas, if (it.qtdeParcelas > 1) View.VISIBLE else View.GONE)
    }

    val requiredPassword: LiveData<Int> = Transformations.map(qrCodePreview) {
        if (it.senhaObrigatoria) View.VISIBLE else View.GONE
    }

    fun verifyCode(
        numeroPlasticoFisico: String,
        request: RequisicaoVisualizarQRCode
    ) {
        launch {
            // Progress is turned on before the repository call and turned off in both branches
            // below.
            paymentProgress.value = true
            val result = qrCodeRepository.verifyCode(request)
            if (result.isSuccessful) {
                // A successful result with null data publishes no preview, but progress is still
                // cleared.
                result.data?.let {
                    it.numeroPlasticoFisico = numeroPlasticoFisico
                    qrCodePreview.value = it
                }
                paymentProgress.value = false
            } else {
                // A missing url becomes an empty string, so observers never receive null.
                url.value = result.url ?: ""
                paymentUnsuccess.value = result.throwable
                paymentProgress.value = false
            }
        }
    }

    fun confirmPayment(senha: String?) {
        launch {
            // This local shadows the field and holds a snapshot of the last published preview; if
            // that is null, the call ends silently.
            val qrCodePreview = qrCodePreview.value
            if (qrCodePreview != null) {
                // TextUtils.isEmpty treats both null and an empty string as empty, and the payment
                // is blocked only when the preview marks the password as required.
                if (TextUtils.isEmpty(senha) && qrCodePreview.senhaObrigatoria) {
                    snackbarMessage.value = ErrorResource.Snackbar.error(
                        messages.getMessage(R.string.senha_obrigatoria)
                    )
                    return@launch
                }

                // copy leaves the published preview untouched, so a retry starts again from the
                // original values.
                val requisicao = qrCodePreview.copy(senha = senha)
                pay(requisicao)
            }
        }
    }

    private fun pay(requisicao: RespostaVisualizarQRCode) {
        launch {
            paymentProgress.value = true
            val result = qrCodeRepository.confirmPayment(requisicao)
            if (result.isSuccessful) {
                // Adjust receives the event only on a successful payment.
                Adjust.trackEvent(AdjustEvent("ynrsk0"))
                paymentSuccessful.call()
            } else {
                url.value = result.url ?: ""
                paymentUnsuccess.value = result.throwable
            }
            paymentProgress.value = false
        }
    }

}
