/*
 * Supplies timeline data: a paged transaction list filtered by credit, debit, card and a query, a
 * one-shot list per card, and the filter and selected-card settings kept in ClientPreferences.
 * list connects a TimelineDataSourceFactory to a LivePagedListBuilder and exposes the current data
 * source's states and controls through a Listing. The remaining methods either read or write
 * preferences or go through backgroundCall on dispatchers.io.
 */
package br.com.bb.oewallet.repository

import android.content.Context
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.datasource.Listing
import br.com.bb.oewallet.datasource.TimelineDataSourceFactory
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.entity.TransacaoFinanceira
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.service.TimelineService
import br.com.bb.oewallet.preference.ClientPreferences
import kotlinx.coroutines.withContext

class TimelineRepository(
    private val timelineService: TimelineService,
    private val clientPreferences: ClientPreferences,
    private val context: Context,
    private val dispatchers: AppDispatchers
) {

    /**
     * Each call builds a new factory and paged list, so changing a filter or the query means
     * calling list again and observing the new Listing.
     */
    fun list(credit: Boolean, debit: Boolean, card: Boolean, query: String): Listing<TimelineItem> {

        val sourceFactory = TimelineDataSourceFactory(timelineService, credit, debit, card, context, query)

        // Pages hold 15 items and placeholders are off, so the list grows only as pages load.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(15)
            .build()

        val livePagedList = LivePagedListBuilder(sourceFactory, pagedListConfig).build()

        // switchMap follows srcLiveData, so after an invalidation these LiveData switch to the new
        // data source's state instead of staying on the old one's.
        val refreshState = Transformations.switchMap(sourceFactory.srcLiveData) { it.initialState }

        val networkState = Transformations.switchMap(sourceFactory.srcLiveData) { it.networkState }

        return Listing(
            pagedList = livePagedList,
            networkState = networkState,
            refreshState = refreshState,
            refresh = {
                sourceFactory.srcLiveData.value?.invalidate()
            },
            retry = {
                sourceFactory.srcLiveData.value?.retryAllFailed()
            }
        )
    }

    suspend fun listByCard(card: Long): Result<List<TransacaoFinanceira>> = backgroundCall(timelineService.listarPorCartao(card), dispatchers.io)

    /**
     * withContext suspends the caller until the preference write finishes on
     * dispatchers.computation.
     */
    suspend fun saveSelectedCardNumber(cardNumber: Long) = withContext(dispatchers.computation) { clientPreferences.setSelectedCardNumber(cardNumber) }

    fun isListingCreditTransactions(): Boolean = clientPreferences.isListingCreditTransactions()

    fun isListingDebitTransactions(): Boolean = clientPreferences.isListingDebitTransactions()

    /**
     * Unlike saveSelectedCardNumber, these preference calls run on the caller's thread.
     */
    fun setListCreditTransactions(list: Boolean) = clientPreferences.setListingCreditTransactions(list)

    fun setListDebitTransactions(list: Boolean) = clientPreferences.setListingDebitTransactions(list)
}
