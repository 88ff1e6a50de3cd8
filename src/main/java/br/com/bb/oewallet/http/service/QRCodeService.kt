package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode
import br.com.bb.oewallet.http.request.RespostaVisualizarQRCode

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * QR code payment: the scanned code is first shown for confirmation, then paid.
 */
interface QRCodeService {

    @POST("qrcode/visualizar")
    fun verificarCodigo(
            @Body requisicao: RequisicaoVisualizarQRCode
    ): Call<RespostaVisualizarQRCode>

    /**
     * Pays the code shown by verificarCodigo; the body carries the confirmed preview.
     */
    @POST("qrcode/pagamento")
    fun confirmarPagamento(
            @Body requisicao: RespostaVisualizarQRCode
    ): Call<ResponseBody>
}
