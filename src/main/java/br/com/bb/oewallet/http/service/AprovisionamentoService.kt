/*
 * Declares the Retrofit calls for the provisioning resource. Each method returns an unexecuted
 * Call, which the caller must enqueue or execute, and every path is relative to the client's base
 * URL.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.TokenGoogle
import br.com.bb.oewallet.http.request.RequisicaoAprovisionamento
import br.com.bb.oewallet.http.response.RespostaAprovisionamento
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AprovisionamentoService {

    @GET("aprovisionamentos")
    fun recuperar(
            @Query("numeroPlastico") numeroPlastico: Long
    ): Call<MutableList<TokenGoogle>?>


    /**
     * The sequence number fills the {sequencialToken} path segment, and comando goes in the query
     * string.
     */
    @PATCH("aprovisionamentos/{sequencialToken}")
    fun update(
            @Path("sequencialToken") sequencial: Int,
            @Query("comando") comando: Char
    ): Call<ResponseBody>


    @PUT("aprovisionamentos")
    fun payloadVisa(
            @Body requisicao: RequisicaoAprovisionamento
    ): Call<RespostaAprovisionamento>

}
