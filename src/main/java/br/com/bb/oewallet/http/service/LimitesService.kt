/*
 * Declares Retrofit endpoints for reading and changing credit limits, with a GET and POST pair on
 * the same path for each of the adjustable, emergency and automatic limits.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoLimites
import br.com.bb.oewallet.http.response.RespostaCreditoEmergencial
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.http.response.RespostaStatusLimiteAutomatico

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LimitesService {
    @GET("limites")
    fun getLimits(): Call<RespostaLimiteAjuste>

    /**
     * Returns Call<Unit>, so only the HTTP status matters and any response body is discarded.
     */
    @POST("limites")
    fun contractLimit(@Body pedido: RequisicaoLimites): Call<Unit>

    @GET("limites/emergencial")
    fun getEmergencyCredit(): Call<RespostaCreditoEmergencial>

    /**
     * The Boolean itself, serialized by the configured converter, is the whole request body rather
     * than a field of an object.
     */
    @POST("limites/emergencial")
    fun setEmergencyCredit(@Body ativo: Boolean): Call<Unit>

    @GET("limites/automatico")
    fun getAutomaticLimitStatus(): Call<RespostaStatusLimiteAutomatico>

    /**
     * Like setEmergencyCredit, the request body is a bare Boolean.
     */
    @POST("limites/automatico")
    fun setAutomaticLimit(@Body ativo: Boolean): Call<Unit>
}
