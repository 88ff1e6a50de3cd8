/*
 * Declares Retrofit calls that read a card account's address data and change how the invoice and
 * new plastic cards are sent. The delivery-type codes are passed as query parameters.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.http.response.RespostaMensagem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface EnderecoService {

    /**
     * Reading takes the account as an Int, while the two change calls take a Long.
     */
    @GET("enderecos")
    fun recuperar(@Query("numeroContaCartao") numeroContaCartao: Int): Call<RespostaEndereco>

    @PATCH("enderecos")
    fun alterar(
        @Query("numeroContaCartao") numeroContaCartao: Long,
        @Query("codigoTipoEnvioContaCartao") codigoTipoEnvioContaCartao: Int
    ): Call<RespostaMensagem>

    /**
     * Changes where new plastic cards of the account are delivered; alterar changes the invoice.
     */
    @PATCH("enderecos/plastico")
    fun alterarTipoEnvioPlastico(
        @Query("numeroContaCartao") numeroContaCartao: Long,
        @Query("codigoTipoEnvioPlastico") codigoTipoEnvioPlastico: Int
    ): Call<RespostaMensagem>

}
