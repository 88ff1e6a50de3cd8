/*
 * Declares Retrofit endpoints for the store: a gallery list, the card accounts and product details
 * within a gallery code, and creating and listing purchases on one shared path.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.entity.ImagemLoja
import br.com.bb.oewallet.entity.ListaCartaoSolicitacao
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.entity.RequisicaoIncluirPedidoLoja

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LojaService {

    @GET("loja/galerias")
    fun getGaleria(): Call<List<ListaTransacao>>

    @GET("loja/galerias/{codigoGaleria}/contas-cartao")
    fun listarContaCartoesDisponiveis(@Path("codigoGaleria") codigoGaleria: Int): Call<List<ContaCartaoDisponivel>>

    @GET("loja/galerias/{codigoGaleria}/produtos/{codigoProduto}")
    fun detalharProduto(@Path("codigoGaleria") codigoGaleria: Int, @Path("codigoProduto") codigoProduto: Int): Call<List<ImagemLoja>>

    /**
     * GET and POST share loja/compras; this POST only reports success, and its body is discarded.
     */
    @POST("loja/compras")
    fun incluirPedidoLoja(@Body dados: RequisicaoIncluirPedidoLoja): Call<Unit>

    @GET("loja/compras")
    fun listarCompras(): Call<List<ListaCartaoSolicitacao>>
}
