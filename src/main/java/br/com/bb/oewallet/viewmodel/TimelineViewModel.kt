/*
 * Drives a paged timeline screen. It asks the repository for a Listing built from the credit and
 * debit filter preferences, coupon availability and a search query. The Listing's paged list and
 * network states are exposed through switchMap, so observers follow each new Listing. Changing
 * either filter stores the new value in the repository and reloads. Tapping an item is routed by
 * its type to one-shot events, while currencies are loaded once at construction into a shared
 * mutable list.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import br.com.bb.oewallet.core.NetworkState
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.datasource.Listing
import br.com.bb.oewallet.entity.CartaoEmitido
import br.com.bb.oewallet.entity.Moeda
import br.com.bb.oewallet.entity.Propaganda
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.entity.TipoItemTimeline
import br.com.bb.oewallet.entity.TransacaoFinanceira
import br.com.bb.oewallet.repository.CuponeiraRepository
import br.com.bb.oewallet.repository.CurrencyRepository
import br.com.bb.oewallet.repository.TimelineRepository

import kotlin.properties.Delegates

import timber.log.Timber

class TimelineViewModel(
        private val timelineRepository: TimelineRepository,
        private val cupomRepository: CuponeiraRepository,
        private val currencyRepository: CurrencyRepository
) : CoroutineScopeViewModel() {

    /**
     * Last known coupon availability. It is passed into every listing request.
     */
    private var disponibilidadeCupom = false
    val currencies: MutableList<Moeda> = mutableListOf()

    val openFinancialItem: SingleLiveEvent<TransacaoFinanceira> = SingleLiveEvent()
    val openIssuedCreditCard: SingleLiveEvent<CartaoEmitido> = SingleLiveEvent()
    val openCuponeira: SingleLiveEvent<Void> = SingleLiveEvent()
    val openAdvertisingItem: SingleLiveEvent<Propaganda> = SingleLiveEvent()

    private val listing = MutableLiveData<Listing<TimelineItem>>()

    init {
        launch {
            // Filled asynchronously, so the list stays empty until findCurrencies returns.
            currencies.addAll(currencyRepository.findCurrencies())
        }
    }

    fun loadAll() {
        launch {
            // A null result keeps the previous value, e.g. false stays false.
            disponibilidadeCupom = cupomRepository.disponibilidade(true) ?: disponibilidadeCupom
            // Runs after the availability update in the same coroutine, so the listing uses the
            // fresh value.
            loadListFromQuery("")
        }
    }

    /**
     * Does nothing and yields null until a listing has been built.
     */
    fun retry() = listing.value?.retry?.invoke()

    /**
     * Starts from the stored preference. Setting true to false stores false and then calls
     * loadAll, while setting the same value only logs.
     */
    var isListingCreditTransactions: Boolean by Delegates.observable(
            timelineRepository.isListingCreditTransactions()
    ) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            timelineRepository.setListCreditTransactions(newValue)
            loadAll()
        } else {
            Timber.d("Preferência igual à anterior, nada a ser feito")
        }
    }

    /**
     * Follows the same rules as the credit filter, for debit transactions.
     */
    var isListingDebitTransactions: Boolean by Delegates.observable(
            timelineRepository.isListingDebitTransactions()
    ) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            timelineRepository.setListDebitTransactions(newValue)
            loadAll()
        } else {
            Timber.d("Preferência igual à anterior, nada a ser feito")
        }
    }

    fun open(item: TimelineItem) {
        launch {
            // Only FINANCIAL, ISSUED_CREDIT_CARD and CUPOM_TYPE emit an event. The casts require
            // the item's class to match its tipo.
            when (item.tipo) {
                TipoItemTimeline.NONE -> return@launch
                TipoItemTimeline.FINANCIAL -> openFinancialItem.value = item as TransacaoFinanceira
                TipoItemTimeline.ISSUED_CREDIT_CARD -> {

                    val cartaoEmitido = item as CartaoEmitido
                    // The card number is saved before the event fires, so observers find it
                    // stored.
                    timelineRepository.saveSelectedCardNumber(cartaoEmitido.numeroCartao)
                    openIssuedCreditCard.value = cartaoEmitido
                }
                TipoItemTimeline.MESSAGE_EVENT -> return@launch
                TipoItemTimeline.STORE_EVENT -> return@launch
                TipoItemTimeline.CUPOM_TYPE -> openCuponeira.call()
                TipoItemTimeline.AD -> return@launch
            }
        }
    }

    fun applyCreditFilter(enabled: Boolean) {
        isListingCreditTransactions = enabled
    }

    fun applyDebitFilter(enabled: Boolean) {
        isListingDebitTransactions = enabled
    }

    fun loadListFromQuery(query: String) {

        // Replacing the value makes the three switchMap outputs below switch to the new Listing's
        // sources.
        listing.value = timelineRepository.list(
                isListingCreditTransactions,
                isListingDebitTransactions,
                disponibilidadeCupom,
                query)
    }

    val list: LiveData<PagedList<TimelineItem>> = Transformations.switchMap(listing) { result ->
        result.pagedList
    }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(listing) { result ->
        result.networkState
    }
    val refreshState: LiveData<NetworkState> = Transformations.switchMap(listing) { result ->
        result.refreshState
    }
}
