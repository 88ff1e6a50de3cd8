package br.com.bb.oewallet.usecase

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.R
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.http.response.RespostaLoginCartao
import br.com.bb.oewallet.repository.ClientRepository

/**
 * Param is RequisicaoLoginCartao and Output is RespostaLoginCartao. Dispatchers go straight to the
 * base.
 */
class CardLoginUseCase(
    private val repository: ClientRepository,
    private val messages: Messages,
    dispatchers: AppDispatchers
) : BaseUseCase<RequisicaoLoginCartao, RespostaLoginCartao>(dispatchers) {

    /**
     * Logs in with the card. A failed login is thrown with its own error; a success with no body
     * is thrown as the generic error.
     */
    override suspend fun execute(param: RequisicaoLoginCartao): RespostaLoginCartao {
        val result = repository.card(param)
        return result.data ?: throw (result.throwable ?: Exception(messages.getMessage(R.string.erro)))
    }
}
