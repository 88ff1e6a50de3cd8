/*
 * Wraps bill-payment service calls: listing available accounts, listing and deleting scheduled
 * payments, and including a debit-in-account payment. Each method forwards its argument straight
 * to PagamentoService and passes the result to backgroundCall with dispatchers.io.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoExcluirAgendamentoPagamentoFatura
import br.com.bb.oewallet.http.request.RequisicaoIncluirPagamentoFatatura
import br.com.bb.oewallet.http.service.PagamentoService

class PaymentRepository(
    private val pagamentoService: PagamentoService,
    private val dispatchers: AppDispatchers
) {

    /**
     * No return type is declared, so these public return types are inferred from backgroundCall
     * and change whenever its signature changes.
     */
    suspend fun fetchAccounts() =
        backgroundCall(pagamentoService.listarContasDisponiveis(), dispatchers.io)

    suspend fun fetchScheduledPayments(id: Int) =
        backgroundCall(pagamentoService.listarAgendamentosPagamentoFatura(id), dispatchers.io)

    suspend fun deleteScheduledPayment(fatura: RequisicaoExcluirAgendamentoPagamentoFatura) =
        backgroundCall(pagamentoService.excluirAgendamento(fatura), dispatchers.io)

    suspend fun includePayment(fatatura: RequisicaoIncluirPagamentoFatatura) =
        backgroundCall(pagamentoService.incluirPagamentoFaturaDebitoEmConta(fatatura), dispatchers.io)

}
