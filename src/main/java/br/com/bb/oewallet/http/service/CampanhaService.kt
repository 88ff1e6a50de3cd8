/*
 * Declares one Retrofit POST that sends the enrollment request as the body to campanhas,
 * serialized by the configured converter, and returns the typed response.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequisicaoSolicitarInscricaoCampanhaVaiVisa
import br.com.bb.oewallet.http.response.RespostaSolicitarInscricaoCampanhaVaiVisa
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CampanhaService {

    @POST("campanhas")
    fun inscrever(@Body requisicao: RequisicaoSolicitarInscricaoCampanhaVaiVisa): Call<RespostaSolicitarInscricaoCampanhaVaiVisa>

}
