/*
 * Maps each invoice in a nullable list to its due-date YearMonth on the computation dispatcher and
 * publishes InvoiceHeaderInfo pairing those dates with the list.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.extension.dueDateAsYearMonth
import kotlinx.coroutines.withContext
import org.threeten.bp.YearMonth

class AllInvoicesSummaryViewModel(
    private val dispatchers: AppDispatchers
): CoroutineScopeViewModel() {

    val headers = MutableLiveData<InvoiceHeaderInfo>()

    fun init(list: ArrayList<Fatura>?) {
        launch {
            // A null list does nothing; dates keep list order, so three invoices give three dates
            // with dates[i] taken from list[i].
            list?.run {
                withContext(dispatchers.computation) {
                    val dates = ArrayList<YearMonth>(size).apply {
                        for (fatura in this@run) {
                            add(fatura.dueDateAsYearMonth())
                        }
                    }
                    val info = InvoiceHeaderInfo(dates, this@run)
                    // Uses postValue rather than value because this runs off the main thread.
                    headers.postValue(info)
                }
            }
        }
    }

}
