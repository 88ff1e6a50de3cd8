/*
 * Lists card purchase requests from the store repository, emitting the result once on success or
 * an error snackbar on failure, with a loading flag around the call.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.ErrorResource.Snackbar
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ListaCartaoSolicitacao
import br.com.bb.oewallet.repository.StoreRepository

class NotificationsStoreViewModel(
    private val repo: StoreRepository
) : CoroutineScopeViewModel() {


    val success = SingleLiveEvent<List<ListaCartaoSolicitacao>?>()
    val snackbarMessage = SingleLiveEvent<Snackbar>()
    val loading = SingleLiveEvent<Boolean>()

    fun listarCompras() {
        launch {
            loading.value = true
            // Inside run, the result's fields are read as receiver members; success may emit null
            // when data is absent.
            repo.listarCompras().run {
                if (isSuccessful) success.value = data
                else snackbarMessage.value = Snackbar.error(throwable?.message)
            }
            loading.value = false
        }
    }
}
