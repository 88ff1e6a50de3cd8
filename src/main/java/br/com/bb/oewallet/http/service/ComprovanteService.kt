/*
 * Declares Retrofit calls to fetch a receipt from a posted request and to look up a dollar quote
 * for a day.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoComprovante
import br.com.bb.oewallet.http.response.CotacaoDolar
import br.com.bb.oewallet.http.response.RespostaComprovante
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ComprovanteService {

    /**
     * cotacaoDolar defaults to true, so callers that omit it always ask for the quote along with
     * the receipt.
     */
    @POST("comprovantes")
    fun buscar(
        @Body comprovante: RequisicaoComprovante,
        @Query("cotacaoDolar") cotacaoDolar: Boolean = true
    ): Call<RespostaComprovante>

    /**
     * data is the day asked for, in epoch milliseconds.
     */
    @GET("comprovantes/cotacao-dolar")
    fun cotacaoDolar(@Query("data") data: Long): Call<CotacaoDolar>

}
