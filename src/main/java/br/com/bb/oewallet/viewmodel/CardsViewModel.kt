/*
 * Loads the user's card accounts for display and checks coupon availability. load fetches accounts
 * through CardRepository, copies account fields onto each card, and then publishes the list, an
 * empty-accounts event or an error snackbar, with loading set around the fetch.
 * disponibilidadeCupons separately publishes the coupon availability flag.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.CuponeiraRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CardsViewModel internal constructor(
    private val repository: CardRepository,
    clientRepository: ClientRepository,
    private val cupomRepository: CuponeiraRepository
) : CoroutineScopeViewModel() {

    val loading = SingleLiveEvent<Boolean>()

    val cardAccounts = MutableLiveData<List<ContaCartao>>()

    val cuponeiraDisponibilidade = MutableLiveData<Boolean>()

    val emptyAccounts = SingleLiveEvent<Unit>()

    val goTutorialQrCode = SingleLiveEvent<Unit>()

    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    fun load() {
        launch {
            loading.value = true
            val response = repository.fetchCards()
            if (response.isSuccessful) {
                // Each card gets its account's bandeira, numeroContaCartao and tipoServicoEnvio,
                // so a card observed on its own still carries them. For example, an account with
                // two cards yields one account whose two cards both hold that account's number.
                val accounts = response.data?.map { account ->
                    val cards = account.cartoes.map {
                        it.copy(
                            bandeira = account.bandeira,
                            numeroContaCartao = account.numeroContaCartao,
                            tipoServicoEnvio = account.tipoServicoEnvio
                        )
                    }.toMutableList()
                    account.copy(cartoes = cards)
                }
                // A null payload and an empty list both end in emptyAccounts, and cardAccounts
                // keeps its previous value.
                if (accounts != null && accounts.isNotEmpty()) {
                    cardAccounts.value = accounts
                } else {
                    emptyAccounts.call()
                }
            } else {
                url.value = response.url
                snackbarMessage.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            // Reached after both branches, so loading is cleared on success and on error alike.
            loading.value = false
        }
    }

    fun disponibilidadeCupons(): Job = viewModelScope.launch {
        cuponeiraDisponibilidade.value = cupomRepository.disponibilidade(true)
    }
}
