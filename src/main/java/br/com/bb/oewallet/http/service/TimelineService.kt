/*
 * Declares Retrofit endpoints for the paged timeline, the transactions of one card and the
 * promotional banners.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.PromotionalBanner
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.entity.TransacaoFinanceira

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TimelineService {

    /**
     * Boolean flags go out as true or false query values, and pagina selects the page.
     */
    @GET("timeline")
    fun listar(
            @Query("consultarCredito") consultarCredito: Boolean, 
            @Query("consultarDebito") consultarDebito: Boolean, 
            @Query("pagina") pagina: Int
    ): Call<List<TimelineItem>>

    /**
     * The Long card number is placed in the path rather than the query.
     */
    @GET("timeline/{numeroPlastico}")
    fun listarPorCartao(@Path("numeroPlastico") numeroPlastico: Long): Call<List<TransacaoFinanceira>>

    @GET("banners")
    fun obterBannersPromocionais(): Call<List<PromotionalBanner>>
}
