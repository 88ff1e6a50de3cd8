/*
 * Declares one Retrofit GET to boletos that fetches a boleto by card account, invoice date string
 * and billing sequence, all sent as query parameters.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.response.RespostaBoleto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BoletoService {

    @GET("boletos")
    fun recuperar(
        @Query("numeroContaCartao") numeroContaCartao: Int,
        @Query("dataFatura") dataFatura: String,
        @Query("numeroSequencialFaturamento") numeroSequencialFaturamento: Int
    ): Call<RespostaBoleto>

}
