/*
 * Loads the store's products from the repository inside a coroutine. On success it publishes the
 * list; on failure it sets url and shows an error snackbar. Loading is set true before the call
 * and false after either outcome.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.repository.StoreRepository

class StoreViewModel(private val storeRepository: StoreRepository) : CoroutineScopeViewModel() {

    val productsStore = MutableLiveData<List<ListaTransacao>>()
    val loading = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    fun loadProducts() {
        launch {
            loading.value = true
            val result = storeRepository.listarProdutos()
            if (result.isSuccessful) {
                productsStore.value = result.data
            } else {
                // A missing url becomes an empty string, so url gets a new value on every failure.
                url.value = result.url ?: ""
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
            loading.value = false
        }
    }
}
