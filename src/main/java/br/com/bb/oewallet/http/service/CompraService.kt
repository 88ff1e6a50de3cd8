/*
 * Declares two Retrofit calls on compras/parcelas that share the path and differ by method: GET
 * lists a purchase's installments and POST anticipates them.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.response.RespostaParcelasCompra
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CompraService {

    @GET("compras/parcelas")
    fun listarParcelas(
        @Query("codigoAprovacaoTransacao") codigoAprovacaoTransacao: String,
        @Query("dataMovimentoContaCartao") dataMovimentoContaCartao: String,
        @Query("numeroContaCartao") numeroContaCartao: Int
    ): Call<RespostaParcelasCompra>

    /**
     * The POST carries no body. Both values go in the query string, and the result comes back as a
     * raw ResponseBody.
     */
    @POST("compras/parcelas")
    fun anteciparParcelas(
        @Query("numeroContaCartao") numeroContaCartao: Int,
        @Query("numeroSequencialCompraParcelado") numeroSequencialCompraParcelado: Int
    ): Call<ResponseBody>

}
