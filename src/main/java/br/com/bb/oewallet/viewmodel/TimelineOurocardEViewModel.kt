/*
 * Loads a card's transactions together with the currency list and publishes the outcome through
 * observable fields: loading is set around the fetch, and the result goes to empty, transactions
 * or error. setCardNumber must be called before init, since init reads the stored card number and
 * does nothing when none is set.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.repository.CurrencyRepository
import br.com.bb.oewallet.repository.TimelineRepository

class TimelineOurocardEViewModel(private val repository: TimelineRepository,
                                 private val currencyRepository: CurrencyRepository) : CoroutineScopeViewModel() {

    private val cardNumber = MutableLiveData<Long>()

    val error: SingleLiveEvent<ErrorResource.Snackbar> = SingleLiveEvent()
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val empty: SingleLiveEvent<Unit> = SingleLiveEvent()
    val transactions: MutableLiveData<TransactionsAndCurrencies> = MutableLiveData()

    fun setCardNumber(card: Long) {
        cardNumber.value = card
    }

    fun init() {
        launch {
            // With no card set, the coroutine ends before loading is ever raised.
            val card = cardNumber.value ?: return@launch

            loading.value = true

            val currencyList = currencyRepository.findCurrencies()
            val response = repository.listByCard(card)
            if (response.isSuccessful) {
                // The check is true both for null data and for an empty list, so either case fires
                // the empty event.
                if (response.data?.isEmpty() != false) {
                    empty.call()
                } else {
                    transactions.value = TransactionsAndCurrencies(response.data, currencyList)
                }
            } else {
                // An empty string is stored when the failed response carries no url.
                url.value = response.url ?: ""
                error.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }

            loading.value = false
        }
    }
}
