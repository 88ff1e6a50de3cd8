/*
 * Drives a store product detail screen: it loads a product's gallery images, places card-debit
 * orders and decides when to prompt for an app rating. Each network operation runs as a coroutine
 * on viewModelScope, calls a repository and publishes results through LiveData and SingleLiveEvent
 * fields that the view observes. A busy flag (loading or loadingDialog) is raised at the start and
 * lowered on each exit path. The three order methods build the same RequisicaoIncluirPedidoLoja
 * from the chosen card account and the logged-in client's data, and failures set url and post a
 * snackbar message.
 */
package br.com.bb.oewallet.viewmodel

import android.graphics.drawable.BitmapDrawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.entity.ImagemLoja
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.entity.RequisicaoIncluirPedidoLoja
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.exception.BackendException
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.http.request.RequisicaoMascaraCartao
import br.com.bb.oewallet.http.response.RespostaMascaraCartao
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.RatingRepository
import br.com.bb.oewallet.repository.StoreRepository

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import java.io.File
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DetailGalleryStoreViewModel(
    private val clientRepository: ClientRepository,
    private val ratingRepository: RatingRepository,
    private val storeRepository: StoreRepository,
    private val messages: Messages
) : BaseViewModel() {

    /**
     * Set to every item find receives, before any branching, so observers get it even for service
     * items that skip the detail request.
     */
    val listaTransacaoLiveData = SingleLiveEvent<ListaTransacao>()
    /**
     * Receives the fetched image list paired with the item when its product type is PULSEIRA (5).
     */
    val showWearables = MutableLiveData<Pair<List<ImagemLoja>, ListaTransacao>>()
    /**
     * Receives the fetched image list paired with the item when its product type is SELO (1).
     */
    val showImages = MutableLiveData<Pair<List<ImagemLoja>, ListaTransacao>>()
    /**
     * Receives items of type SERVICO (3), for which no image detail is fetched.
     */
    val preparePictures = MutableLiveData<ListaTransacao>()
    /**
     * Carries the order response's data after a successful call in any of the three order methods.
     */
    val successPedido = MutableLiveData<Unit>()
    /**
     * Payload-free event, fired through call().
     */
    val showRating = SingleLiveEvent<Void?>()
    /**
     * Busy flag for the order methods; find uses the inherited loading flag instead.
     */
    val loadingDialog = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    val maskState = SingleLiveEvent<Pair<RespostaMascaraCartao, BitmapDrawable>>()

    fun createMask(requisicaoMascaraCartao: RequisicaoMascaraCartao, bitmap: BitmapDrawable) = viewModelScope.launch {
        maskState.value = Pair(RespostaMascaraCartao("mock"), bitmap)
    }


    /**
     * Routes by codigoTipoProduto. For example, type 3 posts to preparePictures and returns, types
     * 1 and 5 fetch detalharProduto and post the result, and any other type still makes the
     * request and then shows a load error. Non-service items need non-null codigoGaleria and
     * codigoImagem, or the !! throws.
     */
    fun find(listaTransacao: ListaTransacao) = viewModelScope.launch {
        loading.value = true
        listaTransacaoLiveData.value = listaTransacao
        // Service items return before the network call, so loading must be cleared here; the final
        // reset below is skipped.
        if(listaTransacao.codigoTipoProduto == SERVICO) {
            preparePictures.value = listaTransacao
            loading.value = false
            return@launch
        }
        val result = storeRepository.detalharProduto(listaTransacao.codigoGaleria!!, listaTransacao.codigoImagem!!)
        if (result.isSuccessful) {
            val success = result.data
            // A successful result with null data posts nothing and only clears loading.
            if (success != null) {
                when (listaTransacao.codigoTipoProduto) {
                    SELO -> showImages.value = Pair(success, listaTransacao)
                    PULSEIRA -> showWearables.value = Pair(success, listaTransacao)
                    else -> {
                        url.value = result.url ?: ""
                        snackbarMessage.value = ErrorResource.Snackbar.error(messages.getMessage(R.string.erro_carregar_produto))
                    }
                }
            }
        } else {
            url.value = result.url ?: ""
            // The snackbar text comes from the failure's throwable, which may be absent.
            snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
        }
        loading.value = false
    }

    /**
     * Orders an existing catalog image, identified by the item's codigoImagem and codigoGaleria,
     * debited from the given card account. findLoginData is read several times; deviceId and
     * nickname tolerate null, but mci uses !!, so a missing login throws.
     */
    fun incluirPedidoPulseira(password: String, listaTransacao: ListaTransacao, contaCartaoDisponivel: ContaCartaoDisponivel) = viewModelScope.launch {
        loadingDialog.value = true

        // The plastic number is sent as text, and the raw password parameter is shadowed by its
        // Password.Card wrapper from here on.
        val numeroPlastico = contaCartaoDisponivel.numeroPlastico.toString()
        val password = Password.Card(password)
        val cartao = RequisicaoLoginCartao(numeroPlastico, password, clientRepository.findLoginData()?.deviceId, apelido = clientRepository.findLoginData()?.nickname)
        val requisi = RequisicaoIncluirPedidoLoja(cartao)
        requisi.nomeImagem = listaTransacao.textoNomeProduto
        requisi.numeroContaCartao = contaCartaoDisponivel.numeroContaCartao
        // Fixed codes written into every order: payment option 1 (debit), product 9 and holder
        // type 1.
        requisi.codigoFormaPagamento = OPCAO_DEBITO
        requisi.codigoProduto = PRODUTO_PULSEIRA
        requisi.codigoImagem = listaTransacao.codigoImagem
        requisi.codigoConjuntoImagem = listaTransacao.codigoGaleria
        requisi.valorFormaPagamento = listaTransacao.valorRealProduto
        requisi.codigoModalidade = contaCartaoDisponivel.codigoModalidade
        requisi.codigoClientePortador = clientRepository.findLoginData()!!.mci
        requisi.codigoTitularidadePortador = TITULAR
        requisi.numeroPrefixoAgencia = contaCartaoDisponivel.codigoDependenciaContaCorrenteVinculado
        requisi.numeroContaCorrente = contaCartaoDisponivel.numeroContaCorrenteVinculado
        requisi.codigoTitularidadePortador

        val result = storeRepository.incluirPedidoLoja(requisi)
        // On success an Adjust event is tracked before the response data is posted.
        if (result.isSuccessful) {
            Adjust.trackEvent(AdjustEvent("xikyid"))
            successPedido.value = result.data
        } else {
            // Unprocessable results show an info snackbar with the backend message plus its
            // providencia text; any other failure shows an error snackbar.
            if(result.isUnprocessable) {
                url.value = result.url ?: ""
                result.throwable.let {
                    it as BackendException.UnprocessableException
                    snackbarMessage.value = ErrorResource.Snackbar.info(it.message, it.providencia)
                }
            } else {
                url.value = result.url ?: ""
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
        }
        // Cleared after either branch, so the dialog closes on success and on failure.
        loadingDialog.value = false
    }

    /**
     * Two steps: upload the file as the multipart part "imagem" with media type application/jpg
     * under the card's modality, then place the order with the image code returned by the upload.
     * The order is only sent if the upload succeeds and returns data.
     */
    fun incluirPedido(password: String, listaTransacao: ListaTransacao,
                      contaCartaoDisponivel: ContaCartaoDisponivel, file: File) = viewModelScope.launch {

        loadingDialog.value = true

        val reqFile = RequestBody.create("application/jpg".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("imagem", file.name, reqFile)

        val result = storeRepository.uploadImagem(contaCartaoDisponivel.codigoModalidade, body)

        // An upload failure ends here without ordering, so loadingDialog must be cleared now; the
        // later reset is never reached.
        if (!result.isSuccessful) {
            url.value = result.url ?: ""
            snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            loadingDialog.value = false
            return@launch
        }

        when (result.data) {
            // A successful upload with no data ends quietly, with no message and no order.
            null -> {
                loadingDialog.value = false
                return@launch
            }
            else -> {
                val success = result.data

                val numeroPlastico = contaCartaoDisponivel.numeroPlastico.toString()
                val password = Password.Card(password)
                val cartao = RequisicaoLoginCartao(numeroPlastico, password, clientRepository.findLoginData()?.deviceId, apelido = clientRepository.findLoginData()?.nickname)
                val requisi = RequisicaoIncluirPedidoLoja(cartao)
                requisi.nomeImagem = listaTransacao.textoNomeProduto
                requisi.numeroContaCartao = contaCartaoDisponivel.numeroContaCartao
                // The uploaded image's code is taken from its CD_IM_CRT attribute
                requisi.codigoImagem =
                        success.atributos?.firstOrNull { it.nome == "CD_IM_CRT" }?.valor?.toInt()!!
                // Apart from the image code, the remaining fields match those set in
                // incluirPedidoPulseira.
                requisi.codigoFormaPagamento = OPCAO_DEBITO
                requisi.codigoProduto = PRODUTO_PULSEIRA
                requisi.codigoConjuntoImagem = listaTransacao.codigoGaleria
                requisi.valorFormaPagamento = listaTransacao.valorRealProduto
                requisi.codigoModalidade = contaCartaoDisponivel.codigoModalidade
                requisi.codigoClientePortador = clientRepository.findLoginData()!!.mci
                requisi.codigoTitularidadePortador = TITULAR
                requisi.numeroPrefixoAgencia =
                        contaCartaoDisponivel.codigoDependenciaContaCorrenteVinculado
                requisi.numeroContaCorrente =
                        contaCartaoDisponivel.numeroContaCorrenteVinculado

                // A failure here always shows an error snackbar; there is no separate
                // unprocessable branch as in incluirPedidoPulseira.
                val loja = storeRepository.incluirPedidoLoja(requisi)

                if (loja.isSuccessful) {
                    Adjust.trackEvent(AdjustEvent("lytcl3"))
                    successPedido.value = loja.data
                } else {
                    url.value = loja.url ?: ""
                    snackbarMessage.value = ErrorResource.Snackbar.error(loja.throwable?.message)
                }
                loadingDialog.value = false
            }
        }
    }

    /**
     * Builds the same request as incluirPedidoPulseira from the item's existing image code. It
     * tracks a different Adjust event on success and shows every failure as an error snackbar.
     */
    fun incluirPedidoGaleria(password: String, listaTransacao: ListaTransacao,
                             contaCartaoDisponivel: ContaCartaoDisponivel) = viewModelScope.launch {
        loadingDialog.value = true
        val numeroPlastico = contaCartaoDisponivel.numeroPlastico.toString()
        val password = Password.Card(password)
        val cartao = RequisicaoLoginCartao(numeroPlastico, password, clientRepository.findLoginData()?.deviceId, apelido = clientRepository.findLoginData()?.nickname)
        val requisi = RequisicaoIncluirPedidoLoja(cartao)
        requisi.nomeImagem = listaTransacao.textoNomeProduto
        requisi.codigoImagem = listaTransacao.codigoImagem
        requisi.numeroContaCartao = contaCartaoDisponivel.numeroContaCartao
        requisi.codigoFormaPagamento = OPCAO_DEBITO
        requisi.codigoProduto = PRODUTO_PULSEIRA
        requisi.codigoConjuntoImagem = listaTransacao.codigoGaleria
        requisi.valorFormaPagamento = listaTransacao.valorRealProduto
        requisi.codigoModalidade = contaCartaoDisponivel.codigoModalidade
        requisi.codigoClientePortador = clientRepository.findLoginData()!!.mci
        requisi.codigoTitularidadePortador = TITULAR
        requisi.numeroPrefixoAgencia = contaCartaoDisponivel.codigoDependenciaContaCorrenteVinculado
        requisi.numeroContaCorrente = contaCartaoDisponivel.numeroContaCorrenteVinculado

        val result = storeRepository.incluirPedidoLoja(requisi)
        if (result.isSuccessful) {
            Adjust.trackEvent(AdjustEvent("7uoqow"))
            successPedido.value = result.data
        } else {
            url.value = result.url ?: ""
            snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
        }
        loadingDialog.value = false
    }

    /**
     * Fires showRating only when the current epoch millis exceed ratingRepository.time and
     * neverAsk is false. For example, after ratingAskMeLater stores now plus one day, calls return
     * without firing until that moment has passed.
     */
    fun showRatingIfNeeded() {
        val now = Date()
        if (now.time > ratingRepository.time && !ratingRepository.neverAsk) {
            showRating.call()
        }
    }

    fun ratingAskMeLater() {
        // Postpones the prompt by one day from now; the repository stores the result as epoch
        // millis for the comparison in showRatingIfNeeded.
        val newDate = DateUtils.addDay(Date(), 1)
        ratingRepository.askMeLater(newDate.time)
    }

    fun ratingNeverShow() {
        // While this flag stays true, showRatingIfNeeded never fires, whatever the stored time is.
        ratingRepository.neverAsk = true
    }

    /**
     * PULSEIRA, SELO and SERVICO are compared with codigoTipoProduto in find; the other three are
     * fixed codes written into every order request.
     */
    companion object {
        private const val PULSEIRA = 5
        private const val SELO = 1
        private const val SERVICO = 3
        private const val PRODUTO_PULSEIRA = 9
        private const val TITULAR = 1
        private const val OPCAO_DEBITO = 1
    }
}
