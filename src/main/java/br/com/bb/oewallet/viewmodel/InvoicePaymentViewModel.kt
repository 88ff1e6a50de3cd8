/*
 * Drives a credit-card invoice payment screen. init stores the card account, invoice number, date
 * and amount, then loads the debit accounts and the invoice summary. The screen then picks an
 * account and values through the public LiveData fields. fetchScheduledPayments and
 * deleteScheduledPayment list and remove existing scheduled payments,
 * openInvoicePaymentConfirmation fetches a summary again to build the confirmation, and payInvoice
 * submits the payment. Each operation runs in launch, raises a busy flag before its repository
 * call, clears it afterwards and reports failures as a Snackbar value. init must run first,
 * because later calls read the card account and invoice numbers it stores.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource.Snackbar
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.PaymentAccount
import br.com.bb.oewallet.entity.ResumoFatura
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.http.request.RequisicaoExcluirAgendamentoPagamentoFatura
import br.com.bb.oewallet.http.request.RequisicaoIncluirPagamentoFatatura
import br.com.bb.oewallet.http.response.AgendamentoFatura
import br.com.bb.oewallet.http.response.RespostaAgendamentoFatura
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.InvoiceRepository
import br.com.bb.oewallet.repository.PaymentRepository

import java.math.BigDecimal

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class InvoicePaymentViewModel(
        private val paymentRepository: PaymentRepository,
        private val clientRepository: ClientRepository,
        private val invoiceRepository: InvoiceRepository,
        private val messages: Messages
) : CoroutineScopeViewModel() {

    val noAccounts = SingleLiveEvent<Unit>()
    val accounts = MutableLiveData<List<PaymentAccount>>()
    val snackbarMessage = SingleLiveEvent<Snackbar>()
    val alertMessage = SingleLiveEvent<Snackbar>()
    val loading = SingleLiveEvent<Boolean>()
    val summary = MutableLiveData<ResumoFatura>()

    // agendamentos
    val scheduledPayments = SingleLiveEvent<Pair<RespostaAgendamentoFatura, Fatura>>()
    val fetchingScheduledPayments = SingleLiveEvent<Boolean>()
    val deletingScheduledPayment = SingleLiveEvent<Boolean>()
    val selectedScheduledPayment = MutableLiveData<AgendamentoFatura>()

    val openInvoicePaymentConfirmation = SingleLiveEvent<InvoicePaymentConfirmation>()

    val selectedPaymentAccount = MutableLiveData<PaymentAccount>()
    val selectedPaymentValue = MutableLiveData<BigDecimal>()
    val selectedDatePaymentValue = MutableLiveData<LocalDate>()
    /**
     * Holds the date passed to init and is read only by openInvoicePaymentConfirmation; payInvoice
     * sends selectedDatePaymentValue instead.
     */
    private val selectedPaymentDate = MutableLiveData<LocalDate>()


    /**
     * Written only by init. While it is null, fetchScheduledPayments returns without doing
     * anything, and payInvoice cannot proceed.
     */
    private val cardAccountNumber = MutableLiveData<Int>()
    private val invoiceSequentialNumber = MutableLiveData<Int>()

    val paying = SingleLiveEvent<Boolean>()
    val paymentSuccess = SingleLiveEvent<Unit>()

    fun init(
            cardAccountNumber: Int?,
            invoiceSequentialNumber: Int?,
            selectedPaymentDate: LocalDate?,
            selectedPaymentValue: BigDecimal?
    ) {
        // The arguments are stored before any request, so other calls can read them while the
        // requests below are still running. Both numbers must be non-null, because the summary
        // request dereferences them with !! after the account lookup.
        launch {
            this@InvoicePaymentViewModel.cardAccountNumber.value = cardAccountNumber
            this@InvoicePaymentViewModel.invoiceSequentialNumber.value = invoiceSequentialNumber
            this@InvoicePaymentViewModel.selectedPaymentDate.value = selectedPaymentDate
            this@InvoicePaymentViewModel.selectedPaymentValue.value = selectedPaymentValue

            loading.value = true

            val response = paymentRepository.fetchAccounts()

            if (response.isSuccessful) {
                val loginData = clientRepository.findLoginData()
                // A null list and an empty list both lead to noAccounts. Every account gets the
                // same login photo and name, and these stay null when no login data is found.
                if (response.data?.isNotEmpty() == true) {
                    accounts.value = response.data.map { account ->
                        PaymentAccount(
                                photo = loginData?.photo,
                                holderName = loginData?.name,
                                branch = account.codigoPrefixoAgencia,
                                account = account.numeroContaCorrente
                        )
                    }
                } else {
                    noAccounts.call()
                }

            } else {
                // On failure the account list is left as it was, and the summary below is still
                // requested.
                url.value = response.url ?: ""
                snackbarMessage.value = Snackbar.error(
                        messages.getMessage(R.string.opcao_debito_conta_indisponivel)
                )
            }

            val myCardAccountNumber = cardAccountNumber
            val myInvoice = invoiceSequentialNumber
            val invoicePaymentDate = selectedPaymentDate

            // Built from the raw arguments rather than the LiveData copies. The chosen payment
            // date goes in the due-date position and null in the invoice-state position.
            val request = RequisicaoResumoFatura(myInvoice!!, myCardAccountNumber!!, invoicePaymentDate, null)
            val invoiceSummary = invoiceRepository.fetchSummary(request)
            // A failed summary is ignored: summary keeps its previous value and loading is still
            // cleared.
            if (invoiceSummary.isSuccessful) {
                summary.value = invoiceSummary.data
            }

            loading.value = false
        }
    }

    fun fetchScheduledPayments(invoice: Fatura) {
        launch {
            val cardAccountNumber = this@InvoicePaymentViewModel.cardAccountNumber.value

            cardAccountNumber ?: return@launch

            fetchingScheduledPayments.value = true

            val response = paymentRepository.fetchScheduledPayments(cardAccountNumber)

            if (response.isSuccessful) {
                val data = response.data
                if (data != null) {
                    // A null or empty schedule list shows a warning, but the pair is still
                    // published, so the screen receives the result either way. A null body
                    // publishes nothing.
                    if (data.agendamentos.isNullOrEmpty()) {
                        url.value = response.url ?: ""
                        snackbarMessage.value = Snackbar.warn(messages.getMessage(R.string.msg_sem_agendamento_pgto_fatura))
                    }

                    scheduledPayments.value = Pair(data, invoice)
                }
            } else {
                // On failure scheduledPayments is not updated; only the error message is shown.
                url.value = response.url ?: ""
                snackbarMessage.value = Snackbar.error(response.throwable?.message)
            }

            fetchingScheduledPayments.value = false
        }
    }

    fun deleteScheduledPayment(cardAccountNumber: Int) {
        launch {
            // Works on whatever the screen stored in selectedScheduledPayment. With nothing
            // selected, nothing happens and the busy flag is never raised.
            val scheduledPayment = selectedScheduledPayment.value

            scheduledPayment ?: return@launch

            deletingScheduledPayment.value = true

            // The date is sent as text, with a two-digit day and month and a four-digit year
            // separated by dots.
            val paymentDate = scheduledPayment
                    .dataLancamento
                    .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

            val requestBody = RequisicaoExcluirAgendamentoPagamentoFatura(
                    numeroContaCartao = cardAccountNumber,
                    dataPagamento = paymentDate,
                    valorPagamento = scheduledPayment.valorTransacao,
                    codigoOrigemLancamento = scheduledPayment.codigoOrigemLancamento
            )

            val response = paymentRepository.deleteScheduledPayment(requestBody)

            // On success only a message is shown. selectedScheduledPayment and scheduledPayments
            // are left as they were, so a fresh list needs another fetchScheduledPayments call.
            if (response.isSuccessful) {
                snackbarMessage.value = Snackbar.success(
                        messages.getMessage(R.string.msg_pagamento_excluido)
                )
            } else {
                url.value = response.url ?: ""
                snackbarMessage.value = Snackbar.error(response.throwable?.message)
            }

            deletingScheduledPayment.value = false
        }
    }

    fun openInvoicePaymentConfirmation(fatura: Fatura?) {
        launch {
            // Unlike init, this request takes its keys, due date and invoice state from the given
            // invoice rather than from stored state. A null invoice does nothing.
            val invoice = fatura ?: return@launch

            val request = RequisicaoResumoFatura(
                    numeroSequencialFatura = invoice.numeroSequencialFaturaContaCartao,
                    numeroContaCartao = invoice.numeroContaCartao,
                    dataVencimentoFatura = invoice.dataVencimentoFatura,
                    estadoFatura = invoice.estadoFatura

            )
            val response = invoiceRepository.fetchSummary(request)

            if (response.isSuccessful) {
                // Account and value may still be null at this point; they are passed through as
                // they are.
                openInvoicePaymentConfirmation.value = InvoicePaymentConfirmation(
                        account = selectedPaymentAccount.value,
                        value = selectedPaymentValue.value,
                        paymentDate = selectedPaymentDate.value,
                        summary = response.data
                )
            } else {
                // Failure only logs a warning; no event reaches the screen.
                Timber.w("Não foi possível obter o resumo da fatura")
            }
        }
    }

    fun payInvoice() {
        launch {
            paying.value = true


            // Every value below must be set before the call. The first null one throws
            // IllegalArgumentException inside the coroutine, before any request is sent.
            val myCardAccountNumber = cardAccountNumber.value ?: throw IllegalArgumentException("Required value was null.")
            val myInvoice = invoiceSequentialNumber.value ?: throw IllegalArgumentException("Required value was null.")

            val paymentAccountBranch = selectedPaymentAccount.value?.branch ?: throw IllegalArgumentException("Required value was null.")
            val paymentAccount = selectedPaymentAccount.value?.account ?: throw IllegalArgumentException("Required value was null.")
            val paymentValue = selectedPaymentValue.value ?: throw IllegalArgumentException("Required value was null.")
            // The date sent comes from selectedDatePaymentValue, not from the date passed to init.
            val paymentDate = selectedDatePaymentValue.value ?: throw IllegalArgumentException("Required value was null.")


            val paymentBody = RequisicaoIncluirPagamentoFatatura(
                    numeroContaCartao = myCardAccountNumber,
                    numeroSequencialFaturaContaCartao = myInvoice,
                    codigoProdutoAgenciaDebito = paymentAccountBranch,
                    numeroContaCorrenteDebito = paymentAccount,
                    valorPagamentoFatura = paymentValue,
                    dataPagamentoFatura = paymentDate
            )
            val response = paymentRepository.includePayment(paymentBody)

            if (response.isSuccessful) {
                paymentSuccess.call()
            } else {
                // Unlike the other operations, payment errors go to alertMessage instead of
                // snackbarMessage.
                alertMessage.value = Snackbar.error(response.throwable?.message)
            }

            paying.value = false
        }
    }

}
