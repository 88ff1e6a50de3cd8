/*
 * Fetches the coupon list and the benefit details of one coupon from the repository and publishes
 * them through LiveData, with one-shot loading and snackbar events. A failed call sets url from
 * the response, or to an empty string if it has none, and posts an error snackbar with the
 * throwable's message. abriuVantagens only sends a fixed analytics event through Adjust.
 */
package br.com.bb.oewallet.viewmodel

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.http.response.DadosRespostaDetalharBeneficiosCliente
import br.com.bb.oewallet.http.response.ListaAtributo
import br.com.bb.oewallet.http.response.RespostaCuponeira
import br.com.bb.oewallet.repository.CuponeiraRepository

class CuponeiraViewModel(
    private val cuponeiraRepository: CuponeiraRepository
) : CoroutineScopeViewModel() {

    /**
     * Plain MutableLiveData keeps its last value, so a new observer still receives the loaded
     * list, unlike the SingleLiveEvent fields.
     */
    val cuponeiraCupons = MutableLiveData<RespostaCuponeira>()

    val cupomDetahe = MutableLiveData<DadosRespostaDetalharBeneficiosCliente>()

    val loading = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    fun listarCupons() {
        launch {
            loading.value = true
            val response = cuponeiraRepository.listarCupons()
            if (response.isSuccessful) {
                // On success, data is posted even when it is null.
                cuponeiraCupons.value = response.data
            } else {
                url.value = response.url ?: ""
                snackbarMessage.value =
                    ErrorResource.Snackbar.error(response.throwable?.message)
            }
            loading.value = false
        }
    }

    fun abriuVantagens() {
        launch {
            Adjust.trackEvent(AdjustEvent("h0f9ae"))
        }
    }

    /**
     * A null atributo still sends a request, with a null id.
     */
    fun detailCupom(atributo: ListaAtributo?) {
        launch {
            loading.value = true
            val id = atributo?.codigoBeneficio
            val response = cuponeiraRepository.detailCupom(id)
            if (response.isSuccessful) {
                // The chosen list item is attached to the detail as selecionado, so the detail
                // screen keeps the attribute it came from. This happens only when both atributo
                // and the response data are non-null.
                atributo?.let{
                    response.data?.selecionado = it
                }
                cupomDetahe.value = response.data
            } else {
                url.value = response.url ?: ""
                snackbarMessage.value =
                    ErrorResource.Snackbar.error(response.throwable?.message)
                loading.value = false
            }
        }
    }

}
