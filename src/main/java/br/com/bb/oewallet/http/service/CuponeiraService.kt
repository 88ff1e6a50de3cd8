/*
 * Declares Retrofit GETs for the coupon list, coupon availability and the detail of one benefit.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.response.CupomDisponibilidadeResposta
import br.com.bb.oewallet.http.response.DadosRespostaDetalharBeneficiosCliente
import br.com.bb.oewallet.http.response.RespostaCuponeira
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CuponeiraService {

    @GET("cupons")
    fun getCupons(): Call<RespostaCuponeira>

    @GET("cupons/disponibilidade")
    fun disponibilidade(): Call<CupomDisponibilidadeResposta>

    @GET("cupons/{codigoBeneficio}")
    fun detailCupom(@Path("codigoBeneficio") codigoBeneficio: Int?): Call<DadosRespostaDetalharBeneficiosCliente>

}
