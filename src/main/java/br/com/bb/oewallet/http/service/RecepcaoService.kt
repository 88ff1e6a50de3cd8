/*
 * Declares Retrofit endpoints for the receiving side of open banking consent, with most paths
 * under openbanking/consentimento/bb-receptor. They cover listing purposes and institutions,
 * fetching the data a purpose code requires, registering a consent and checking an authorization.
 * One endpoint under mci returns a customer data summary.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RegistrarRequest
import br.com.bb.oewallet.http.response.DadosNecessariosResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.http.response.RegistrarResponse
import br.com.bb.oewallet.http.response.ValidacaoRecepcaoResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecepcaoService {

    /**
     * The Kotlin default sends indicadorTipoFinalidadeInativo=N unless the caller passes another
     * value.
     */
    @GET("openbanking/consentimento/bb-receptor/finalidades")
    fun getFinalidades(@Query("indicadorTipoFinalidadeInativo") inativos: String = "N"): Call<List<FinalidadeResponse>>

    @GET("openbanking/marcas")
    fun getInstituicoes(): Call<List<InstituicaoResponse>>

    @GET("openbanking/consentimento/bb-receptor/finalidade/{codigofinalidade}/dados-necessarios")
    fun getDadosNecessarios(@Path("codigofinalidade") codigoFinalidade: Int): Call<DadosNecessariosResponse>

    @POST("openbanking/consentimento/bb-receptor/registrar")
    fun registrar(@Body requestBody: RegistrarRequest): Call<RegistrarResponse>

    @GET("mci/dados-resumidos")
    fun getDadosResumidos(): Call<DadosResumidosResponse>

    /**
     * Uses the same path and query names as TransbordoService.detalharRecebido but parses into
     * ValidacaoRecepcaoResponse; indicadorPesquisaCompartilhamento defaults to S.
     */
    @GET("openbanking/consentimento/bb-receptor/autorizacao")
    fun validarRecepcao(
            @Query("numeroMarcaParticipante") numeroMarcaParticipante: Int,
            @Query("numeroSequencialAutorizacao") numeroSequencialAutorizacao: Int,
            @Query("indicadorPesquisaCompartilhamento") indicador: String = "S"
            ): Call<ValidacaoRecepcaoResponse>

}
