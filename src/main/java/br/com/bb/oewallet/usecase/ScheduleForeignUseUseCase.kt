/*
 * Creates or cancels a scheduled foreign-use period for a card, depending on
 * ScheduleForeignUse.enable. It returns a copy of the card whose agendamentoHabilitacaoExterior
 * holds the repository's result, and turns repository errors into plain exceptions.
 */
package br.com.bb.oewallet.usecase

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.repository.CardRepository

class ScheduleForeignUseUseCase(private val repository: CardRepository, dispatchers: AppDispatchers) :
    BaseUseCase<Pair<Cartao,  ScheduleForeignUse>, Cartao>(dispatchers) {

    override suspend fun execute(requestParam: Pair<Cartao, ScheduleForeignUse>): Cartao {

        val cartao = requestParam.first
        val schedule = requestParam.second

        if (!schedule.enable) {
            // Without a schedule id there is nothing to cancel remotely, so the schedule is only
            // cleared locally and no request is sent.
            if(cartao.agendamentoHabilitacaoExterior?.numeroUnicoHabilitacao == null) {
                return cartao.copy(agendamentoHabilitacaoExterior = null)
            }
            val result = repository.disableScheduledForeignUseRequest(cartao.numeroPlastico, cartao.agendamentoHabilitacaoExterior?.numeroUnicoHabilitacao!!.toLong())

            return if (result.containsError()) {
                throw Exception(result.throwable?.message)
            } else {
                cartao.copy(
                    agendamentoHabilitacaoExterior = result.data
                )
            }

        } else {

            // Enabling requires both start and end; a null one fails at !! before any request is
            // made. Unlike cancelling, a successful result must also carry data.
            val result = repository.enableScheduledForeignUseRequest(cartao.numeroPlastico, schedule.start!!, schedule.end!!)

            return if (result.containsError()) {
                throw Exception(result.throwable?.message)
            } else {
                cartao.copy(
                    agendamentoHabilitacaoExterior = result.data!!
                )
            }
        }
    }
}
