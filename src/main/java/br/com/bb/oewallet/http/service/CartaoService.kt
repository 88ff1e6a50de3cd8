/*
 * Declares the Retrofit calls for a card identified by its plastic number: creating and editing
 * virtual cards, deletion, second-copy pricing and requests, code validation, blocking, release,
 * the NFC switch and use abroad. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. Calls typed as ResponseBody hand back the raw body, which the
 * caller must read and close.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.AgendamentoHabilitacaoExterior
import br.com.bb.oewallet.http.request.RequisicaoCriarCartaoVirtual
import br.com.bb.oewallet.http.request.RequisicaoEditarCartaoVirtual
import br.com.bb.oewallet.http.request.RequisicaoSolicitarSegundaVia
import br.com.bb.oewallet.http.request.RequisicaoValidarCodigoVerificacaoCartao
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaConsultarValorSegundaVia
import br.com.bb.oewallet.http.response.RespostaMensagem
import br.com.bb.oewallet.http.response.RespostaParametrosModalidade
import okhttp3.ResponseBody
import org.threeten.bp.LocalDate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartaoService {

        /**
         * The query string is fixed inside the relative URL, so this call always asks for the same
         * modality parameter and takes no arguments.
         */
        @GET("cartoes/parametros-modalidade?codigoModalidadeCartaoCredito=1&siglaSistema=VIP&nomeParametro=VALADESAEC")
        fun getEmergencyCreditRate(): Call<RespostaParametrosModalidade>

        @POST("cartoes")
        fun criarOurocardE(@Body requisicao: RequisicaoCriarCartaoVirtual): Call<RespostaCartaoVirtual>

        /**
         * The card number goes in the path and the changes go in the body.
         */
        @PUT("cartoes/{numeroPlastico}")
        fun editarOurocardE(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Body requisicao: RequisicaoEditarCartaoVirtual): Call<RespostaCartaoVirtual>

        @DELETE("cartoes/{numeroPlastico}")
        fun excluir(@Path("numeroPlastico") numeroPlastico: Long): Call<RespostaMensagem>

        @GET("cartoes/{numeroPlastico}/segunda-via")
        fun consultarValorSegundaVia(@Path("numeroPlastico") numeroPlastico: Long
        ): Call<RespostaConsultarValorSegundaVia>

        /**
         * Returns the raw body, so the caller judges success from the HTTP status and must close
         * the body itself.
         */
        @POST("cartoes/{numeroPlastico}/validar")
        fun validarCVV(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Body requisicao: RequisicaoValidarCodigoVerificacaoCartao
        ): Call<ResponseBody>

        @POST("cartoes/{numeroPlastico}/segunda-via")
        fun solicitarSegundaVia(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Body requisicao: RequisicaoSolicitarSegundaVia): Call<RespostaMensagem>

        /**
         * One endpoint serves both directions. bloquear=true blocks, and false is sent as the
         * literal text false.
         */
        @PATCH("cartoes/{numeroPlastico}/bloquear")
        fun bloquear(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Query("bloquear") bloquear: Boolean): Call<ResponseBody>

        /**
         * The cvv travels as a query parameter in the URL rather than in a body.
         */
        @PATCH("cartoes/{numeroPlastico}/liberar")
        fun liberar(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Query("cvv") cvv: Int
        ): Call<RespostaMensagem>

        /**
         * indicadorUsoNfc is sent exactly as given, and this interface places no limit on its
         * values.
         */
        @PUT("cartoes/{numeroPlastico}/ativar-nfc")
        fun alternarNFC(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Query("indicadorUsoNfc") indicadorUsoNfc: String
        ): Call<ResponseBody>

        @PATCH("cartoes/{numeroPlastico}/agendar-uso-exterior")
        fun agendarUsoExterior(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Query("habilitar") habilitar: Boolean,
                @Query("dataInicial") dataInicial: LocalDate? = null,
                @Query("dataFinal") dataFinal: LocalDate? = null,
                @Query("numeroUnicoHabilitacao") numeroUnicoHabilitacao: Long? = null
        ): Call<AgendamentoHabilitacaoExterior>

        /**
         * Unlike agendarUsoExterior, this call takes no dates and instead requires codigoProduto
         * and mciTitular.
         */
        @PATCH("cartoes/{numeroPlastico}/usar-exterior")
        fun habilitarUsoExterior(
                @Path("numeroPlastico") numeroPlastico: Long,
                @Query("habilitar") habilitar: Boolean,
                @Query("codigoProduto") codigoProduto: Int,
                @Query("mciTitular") mciTitular: Int
        ): Call<RespostaMensagem>

}
