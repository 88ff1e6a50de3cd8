/*
 * Creates a new TimelineDataSource each time the paging library asks for one, such as after
 * invalidation. It publishes each source through srcLiveData so observers can reach the current
 * source's states and its retryAllFailed.
 */
package br.com.bb.oewallet.datasource

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.http.service.TimelineService

class TimelineDataSourceFactory(
    private val service: TimelineService,
    private val isListingCreditTransactions: Boolean,
    private val isListingDebitTransactions: Boolean,
    private val cupomDisponibilidade: Boolean,
    private val context: Context,
    private val queryFilter: String
) : DataSource.Factory<Int, TimelineItem>() {

    val srcLiveData = MutableLiveData<TimelineDataSource>()

    override fun create(): DataSource<Int, TimelineItem> {
        // The constructor's parameter order differs from this class's: cupomDisponibilidade comes
        // before the two transaction flags.
        val source =
            TimelineDataSource(
                service,
                cupomDisponibilidade,
                isListingCreditTransactions,
                isListingDebitTransactions,
                context, query = queryFilter
            )
        srcLiveData.postValue(source)
        return source
    }
}
