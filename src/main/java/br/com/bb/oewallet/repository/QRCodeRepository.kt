/*
 * Reads payment details from a QR code and confirms a QR payment, each through QRCodeService
 * passed to backgroundCall with dispatchers.io.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode
import br.com.bb.oewallet.http.request.RespostaVisualizarQRCode
import br.com.bb.oewallet.http.service.QRCodeService

class QRCodeRepository(
    private val qrCodeService: QRCodeService,
    private val dispatchers: AppDispatchers
) {

    suspend fun verifyCode(code: RequisicaoVisualizarQRCode) =
        backgroundCall(qrCodeService.verificarCodigo(code), dispatchers.io)

    /**
     * The input here is a RespostaVisualizarQRCode, and nothing in this class ties it to an
     * earlier verifyCode call.
     */
    suspend fun confirmPayment(code: RespostaVisualizarQRCode) =
        backgroundCall(qrCodeService.confirmarPagamento(code), dispatchers.io)

}
