/*
 * Declares Retrofit endpoints for open banking consents on two sides. Under bb-transmissor it
 * lists active and revoked consents, gives detail and revocation by codigoUnicoSolicitacao, and
 * reads and saves agrupamentos. Under bb-receptor it lists active and inactive authorizations,
 * reads the terms, and renews, changes, rescinds or details a received authorization. Each method
 * returns a Call that does nothing until it is executed or enqueued. The companion keeps a fixed
 * array of four transmissor paths.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.AlterarConsentimentoRequest
import br.com.bb.oewallet.http.request.RenovarConsentimentoRequest
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorAgrupamentos
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorSalvarAgrupamentos
import br.com.bb.oewallet.http.request.RevogarConsentimentoRequest
import br.com.bb.oewallet.http.response.AutorizacaoResponse
import br.com.bb.oewallet.http.response.Consentimento
import br.com.bb.oewallet.http.response.ConsentimentoDetalhado
import br.com.bb.oewallet.http.response.DetalharRecebidoResponse
import br.com.bb.oewallet.http.response.RespostaBBTransmissorAgrupamentos
import br.com.bb.oewallet.http.response.RespostaOPBRevogarConsentimento
import br.com.bb.oewallet.http.response.RevogarConsentimentoResponse
import br.com.bb.oewallet.http.response.TermoAdesaoOPB

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransbordoService {

    @GET("openbanking/consentimento/bb-transmissor/revogados")
    fun buscarConsentimentosRevogados(): Call<List<Consentimento>>

    @GET("openbanking/consentimento/bb-transmissor")
    fun buscarConsentimentos(): Call<List<Consentimento>>

    /**
     * The request identifier goes in the query string, not the path.
     */
    @GET("openbanking/consentimento/bb-transmissor/detalhar")
    fun detalharTipoFinalidade(@Query("codigoUnicoSolicitacao") codigoUnicoSolicitacao: String): Call<ConsentimentoDetalhado>

    @GET("openbanking/consentimento/bb-receptor/autorizacoes/ativas")
    fun getAutorizacoesAtivas(): Call<List<AutorizacaoResponse>>

    @GET("openbanking/consentimento/bb-receptor/autorizacoes/inativas")
    fun getAutorizacoesInativas() : Call<List<AutorizacaoResponse>>

    @GET("openbanking/consentimento/bb-receptor/termos-e-condicoes")
    fun consultarTermoAdesao(): Call<TermoAdesaoOPB>

    /**
     * Call<Any> fixes no response type, so the result is whatever object the converter builds.
     */
    @POST("openbanking/consentimento/bb-receptor/renovar")
    fun renovarRecebido(@Body dados: RenovarConsentimentoRequest): Call<Any>

    @POST("openbanking/consentimento/bb-receptor/alterar")
    fun alterarRecebido(@Body dados: AlterarConsentimentoRequest): Call<Any>

    @POST("openbanking/consentimento/bb-receptor/rescisao")
    fun revogarRecebido(@Body dados: RevogarConsentimentoRequest): Call<RevogarConsentimentoResponse>

    /**
     * Uses the same endpoint and query names as RecepcaoService.validarRecepcao; the nullable
     * response type lets a null body pass without a Kotlin type mismatch.
     */
    @GET("openbanking/consentimento/bb-receptor/autorizacao")
    fun detalharRecebido(
            @Query("numeroMarcaParticipante") numeroMarcaParticipante: Int,
            @Query("numeroSequencialAutorizacao") numeroSequencialAutorizacao: Int,
            @Query("indicadorPesquisaCompartilhamento") indicador: String = "S"
    ): Call<DetalharRecebidoResponse?>

    /**
     * Uses POST even though it lists, so the request object travels in the body.
     */
    @POST("openbanking/consentimento/bb-transmissor/agrupamentos")
    fun listarAgrupamentos(@Body body: RequisicaoBBTransmissorAgrupamentos) : Call<RespostaBBTransmissorAgrupamentos>

    @POST("openbanking/consentimento/bb-transmissor/agrupamentos/salvar")
    fun salvarAgrupamentos(@Body dados: RequisicaoBBTransmissorSalvarAgrupamentos) : Call<ResponseBody>

    /**
     * A POST with no body, in which codigoUnicoSolicitacao goes in the query string.
     */
    @POST("openbanking/consentimento/bb-transmissor/revogar")
    fun revogarConsentimento(@Query("codigoUnicoSolicitacao") codigoUnicoSolicitacao: String): Call<RespostaOPBRevogarConsentimento>

    companion object {
        // Holds four bb-transmissor paths and leaves out the agrupamentos ones; the bare
        // bb-transmissor entry is a prefix of every other entry and of the agrupamentos paths, so
        // any prefix-based match would include those too.
        val OPB_ENDPOINTS: Array<String> = arrayOf(
                "openbanking/consentimento/bb-transmissor/revogar",
                "openbanking/consentimento/bb-transmissor/detalhar",
                "openbanking/consentimento/bb-transmissor",
                "openbanking/consentimento/bb-transmissor/revogados"
        )
    }
}
