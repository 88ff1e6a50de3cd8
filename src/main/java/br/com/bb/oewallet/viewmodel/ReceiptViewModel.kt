/*
 * Loads a transaction receipt and a dollar exchange rate through CardRepository and exposes them
 * as observable values for the screen. fetch runs the receipt request through the base class's
 * call helper, rejects responses that report errors, and combines the response with
 * caller-supplied ReceiptData and a currency symbol from CurrencyRepository. fetchDates and
 * showIOFExplanation launch in viewModelScope and publish their result or a snackbar error.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoComprovante
import br.com.bb.oewallet.http.response.CotacaoDolar
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.CurrencyRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiptViewModel(
    private val cardRepository: CardRepository,
    private val currencyRepository: CurrencyRepository,
    private val messages: Messages,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {


    val receipt = MutableLiveData<Receipt>()
    val successTaxaCambio = SingleLiveEvent<CotacaoDolar>()
    val iofExplanation = SingleLiveEvent<String?>()


    /**
     * Does nothing and returns null when comprovante is null; otherwise the repository's response
     * is passed to onSuccess.
     */
    fun fetch(
        comprovante: RequisicaoComprovante?,
        data: ReceiptData
    ) = comprovante?.let { transacao ->
        call(
            request = { cardRepository.fetchReceipt(transacao) },
            onSuccess = { resposta ->
                if (resposta != null && resposta.quantidadeErro > 0) {
                    // A response with quantidadeErro above zero, for example 1, counts as failed:
                    // a snackbar error is posted and receipt keeps its previous value.
                    error.value =
                        ErrorResource.Snackbar.error(messages.getMessage(R.string.msg_erro_comprovante))
                    return@call
                }

                receipt.value = Receipt(
                    comprovante = resposta,
                    transactionAuthorizationCode = data.transactionAuthorizationCode,
                    transactionDate = data.transactionDate,
                    cardNumber = data.cardNumber,
                    typeAuthorization = data.typeAuthorization,
                    mdu = data.mdu,
                    // symbol of the receipt's origin currency
                    currencySymbol = withContext(dispatchers.computation) {
                        // The currency list is scanned on the computation dispatcher, and
                        // currencySymbol is null when no currency's codigo matches the response's
                        // codigoMoedaOrigem.
                        currencyRepository.findCurrencies().firstOrNull {
                            it.codigo == resposta?.codigoMoedaOrigem
                        }?.simbolo
                    }
                )
            },
            onError = { ErrorResource.Snackbar.error(it?.message) }
        )
    }

    fun fetchDates(date :Long ) = viewModelScope.launch {
        cardRepository.fetchCambio(date).let { result ->
            when (result.isSuccessful) {
                true -> {
                    successTaxaCambio.value = result.data

                }
                else -> {
                    error.value = ErrorResource.Snackbar.error(result.throwable?.message)
                }
            }

        }


    }

    fun showIOFExplanation() = viewModelScope.launch {
        iofExplanation.value = cardRepository.username()

    }

}
