package br.com.bb.oewallet.usecase

import br.com.bb.oewallet.AppDispatchers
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
) : BaseUseCase<RequisicaoLoginCartao, RespostaLoginCartao>(dispatchers)
