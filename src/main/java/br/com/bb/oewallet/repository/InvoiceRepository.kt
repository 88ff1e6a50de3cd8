/*
 * Reads card invoices, their transactions, summary, charges and PDF from the invoice service, and
 * boletos from the boleto service, each call going through backgroundCall on the io dispatcher.
 * Transaction and summary requests turn the request's due date into text whose separator depends
 * on the invoice state, and send the state's descricao alongside it.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.entity.EstadoFatura
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.PaginacaoTransacoesFatura
import br.com.bb.oewallet.entity.ResumoFatura
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.http.helper.RequisicaoTransacoesFatura
import br.com.bb.oewallet.http.service.BoletoService
import br.com.bb.oewallet.http.service.FaturaService
import org.threeten.bp.format.DateTimeFormatter

class InvoiceRepository(
    private val faturaService: FaturaService,
    private val boletoService: BoletoService,
    private val dispatchers: AppDispatchers
) {
    suspend fun fetchInvoices(): Result<List<Fatura>> =
        faturaService.listar().backgroundCall(dispatchers.io)

    suspend fun fetchTransactions(
        fatura: RequisicaoTransacoesFatura
    ): Result<PaginacaoTransacoesFatura> =
        faturaService.listarTransacoes(
            fatura.numeroSequencialFatura,
            fatura.numeroContaCartao,
            if (EstadoFatura.FUTURA == fatura.estadoFatura) {
                // FUTURA invoices send the date with dots (dd.MM.yyyy), using a formatter built on
                // each call; a null due date sends null.
                fatura.dataVencimentoFatura?.format(
                    DateTimeFormatter.ofPattern("dd.MM.yyyy")
                )
            } else {
                // Every other state, including a null state, uses the shared dd/MM/yyyy formatter,
                // so only the separator differs from the FUTURA case.
                fatura.dataVencimentoFatura?.format(INVOICE_DUE_DATE_FORMATTER)
            },
            fatura.estadoFatura?.descricao
        ).backgroundCall(dispatchers.io)

    /**
     * Builds the due date and state arguments exactly as fetchTransactions does, so a change to
     * either format rule needs the same change here.
     */
    suspend fun fetchSummary(fatura: RequisicaoResumoFatura): Result<ResumoFatura> =
        faturaService.resumo(
            fatura.numeroSequencialFatura,
            fatura.numeroContaCartao,
            if (EstadoFatura.FUTURA == fatura.estadoFatura) {
                fatura.dataVencimentoFatura?.format(
                    DateTimeFormatter.ofPattern("dd.MM.yyyy")
                )
            } else {
                fatura.dataVencimentoFatura?.format(INVOICE_DUE_DATE_FORMATTER)
            },
            fatura.estadoFatura?.descricao
        ).backgroundCall(dispatchers.io)

    suspend fun fetchTickets(
        codigo: Int,
        referencia: String,
        sequencia: Int
    ) = boletoService.recuperar(codigo, referencia, sequencia)
        .backgroundCall(dispatchers.io)

    /**
     * The service receives the card account before the sequence number, the reverse of this
     * method's parameter order; fetchPDF does the same.
     */
    suspend fun fetchInvoiceCharges(
        numeroSequencialFatura: Int,
        numeroContaCartao: Int
    ) = faturaService.encargos(numeroContaCartao, numeroSequencialFatura)
        .backgroundCall(dispatchers.io)

    suspend fun fetchPDF(
        numeroSequencialFatura: Int,
        numeroContaCartao: Int
    ) = faturaService.getPDF(numeroContaCartao, numeroSequencialFatura)
        .backgroundCall(dispatchers.io)

    companion object {
        // Slash-separated due date pattern shared by every non-FUTURA request.
        private val INVOICE_DUE_DATE_FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    }


}
