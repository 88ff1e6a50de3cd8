/*
 * Gives suspend access to store features: the product gallery, available card accounts, product
 * details, order placement, image upload and the purchase list. Each method calls one LojaService
 * or ImagemService method with its arguments unchanged and passes the result to backgroundCall
 * with dispatchers.io. No state is shared between calls.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.entity.ImagemLoja
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.entity.RequisicaoIncluirPedidoLoja
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.service.ImagemService
import br.com.bb.oewallet.http.service.LojaService
import br.com.bb.oewallet.http.service.MascaraService
import okhttp3.MultipartBody

class StoreRepository(
    private val lojaService: LojaService,
    private val mascaraService: MascaraService,
    private val imagemService: ImagemService,
    private val dispatchers: AppDispatchers
) {

    suspend fun listarProdutos(): Result<List<ListaTransacao>> = backgroundCall(lojaService.getGaleria(), dispatchers.io)

    suspend fun listarContaCartoesDisponiveis(contaId: Int): Result<List<ContaCartaoDisponivel>> = backgroundCall(lojaService.listarContaCartoesDisponiveis(contaId), dispatchers.io)

    /**
     * Both ids go straight to the service, and the result is a list of ImagemLoja rather than a
     * single product object.
     */
    suspend fun detalharProduto(produtoId: Int, sequencia: Int): Result<List<ImagemLoja>> = backgroundCall(lojaService.detalharProduto(produtoId, sequencia), dispatchers.io)

    /**
     * Result<Unit?> means a successful order carries no payload to read.
     */
    suspend fun incluirPedidoLoja(loja: RequisicaoIncluirPedidoLoja): Result<Unit?> = backgroundCall (lojaService.incluirPedidoLoja(loja), dispatchers.io)

    /**
     * part must already be a complete multipart section, because it is passed on without change.
     */
    suspend fun uploadImagem(id: Int, part: MultipartBody.Part) = backgroundCall(imagemService.upload(id, part), dispatchers.io)

    suspend fun listarCompras() = backgroundCall(lojaService.listarCompras(), dispatchers.io)
}
