/*
 * Maps a card to a LiveData of its embossing progress for CardAccountViewModel, and reports
 * request failures through that view model's url and snackbarMessage.
 */
package br.com.bb.oewallet.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import br.com.bb.oewallet.core.AbsentLiveData
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.http.response.RespostaConsultarAndamentoEmbossamentoCartao

internal class EmbossmentDetailFunction(
    private val viewModel: CardAccountViewModel
) : Function<Cartao, LiveData<RespostaConsultarAndamentoEmbossamentoCartao>> {

    override fun apply(card: Cartao): LiveData<RespostaConsultarAndamentoEmbossamentoCartao> {
        // Only cards pending first-use release are queried. Any other card gets an AbsentLiveData,
        // so no request is made for it.
        return if (card.isPendenteLiberacaoPrimeiroUso) {
            liveData {
                // numeroContaCartao must be non-null here, or the !! throws inside the liveData
                // block.
                val response = viewModel.repository.fetchEmbossmentDetails(
                    card.numeroContaCartao!!.toInt(),
                    card.numeroPlastico
                )
                if (response.isSuccessful) {
                    val embossment = response.data
                    // A successful response without data emits nothing, so observers receive no
                    // value.
                    if (embossment != null) {
                        emit(embossment)
                    }
                } else {
                    viewModel.url.value = response.url ?: ""
                    viewModel.snackbarMessage.value = ErrorResource.Snackbar
                        .error(response.throwable?.message)
                }
            }
        } else {
            AbsentLiveData.create()
        }
    }
}
