/*
 * Both methods are named ativarToken, and the compile-time request type picks the path, elo or
 * visa; each returns the ResponseBody unparsed.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenElo
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenVisa
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {

    @POST("tokens/ativar/elo")
    fun ativarToken(@Body requisicao: RequisicaoLiberarTokenElo): Call<ResponseBody>

    @POST("tokens/ativar/visa")
    fun ativarToken(@Body requisicao: RequisicaoLiberarTokenVisa): Call<ResponseBody>

}
