/*
 * Loads the cards available for a gallery code through the store repository and publishes them to
 * observers with shortened type names. A loading flag brackets each request, set true before the
 * call and false after either outcome. A failure publishes the result's URL and an error snackbar
 * instead.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.ErrorResource.Snackbar
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.repository.StoreRepository

class ListProductStoreViewModel(private val storeRepository: StoreRepository) :
    CoroutineScopeViewModel() {

    val cardsDisponible = MutableLiveData<List<ContaCartaoDisponivel>>()
    val loading = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<Snackbar>()

    fun findCards(codeGallery: Int) {
        launch {

            loading.value = true

            val result = storeRepository.listarContaCartoesDisponiveis(codeGallery)
            if (result.isSuccessful) {

                val list = arrayListOf<ContaCartaoDisponivel>()
                // Each item is changed in place and then copied into a new list, so a null data
                // list still publishes an empty list rather than leaving the previous value.
                result.data?.forEach {
                    // Strip the "OUROCARD " prefix from the card type name
                    it.valorTipoCaractere = it.valorTipoCaractere?.replace("OUROCARD ", "")
                    list.add(it)
                }

                cardsDisponible.value = list

            } else {
                url.value = result.url ?: ""
                snackbarMessage.value = Snackbar.error(result.throwable?.message)
            }

            loading.value = false
        }
    }
}
