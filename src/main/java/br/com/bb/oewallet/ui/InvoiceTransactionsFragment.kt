/*
 * Shows one card invoice: its summary block, a searchable list of its transactions, and actions to
 * pay it, generate a barcode, view charges, or export and share its PDF. newInstance packs the
 * arguments and lazy properties read them back. After the view exists, onActivityCreated calls
 * subscribe, which starts the view model load and attaches observers tied to viewLifecycleOwner.
 * Those observers toggle the progress bar, fill the summary according to the invoice state, feed
 * the adapter and launch the next activities. The payment activity reports back through
 * onActivityResult, which writes into the view model's snackbar LiveData so the same observer
 * shows the message.
 */
package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.InvoiceTransactionAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.EstadoFatura
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.TipoAutorizacao
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.setInvoiceBackground
import br.com.bb.oewallet.extension.setInvoiceImage
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.ui.component.RatingDialog
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.InvoicesTransactionsViewModel
import br.com.bb.oewallet.viewmodel.ReceiptData
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.DaggerFragment
import org.threeten.bp.LocalTime
import org.threeten.bp.YearMonth
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Extending DaggerFragment gets factory injected when the fragment attaches, before viewModels
 * first reads it to build the view model.
 */
class InvoiceTransactionsFragment : DaggerFragment(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener  {

    companion object {
        private const val EXTRA_MONTH = "EXTRA_MONTH"
        private const val EXTRA_INVOICE = "EXTRA_INVOICE"
        private const val EXTRA_CARD_NAME = "EXTRA_CARD_NAME"

        /**
         * The month goes in as Serializable and the invoice as Parcelable. The card name is stored
         * only when non-null, so an absent key later reads back as null.
         */
        fun newInstance(
            month: YearMonth,
            invoice: Fatura,
            cardName: String?
        ): InvoiceTransactionsFragment {
            return InvoiceTransactionsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_MONTH, month)
                    putParcelable(EXTRA_INVOICE, invoice)
                    if (cardName != null) {
                        putString(EXTRA_CARD_NAME, cardName)
                    }
                }
            }
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The view model is created on first access and scoped to this fragment, using the injected
     * factory. Touching it before injection would fail on the uninitialized lateinit factory.
     */
    private val viewModel: InvoicesTransactionsViewModel by viewModels { factory }

    /**
     * Null when arguments are missing; in that case subscribe loads nothing and registers no
     * observers.
     */
    private val invoice: Fatura? by lazy {
        arguments?.getParcelable<Fatura>(EXTRA_INVOICE)
    }

    /**
     * Built on first click of the pay button. Both lambdas can refer to bottomSheet itself because
     * they only run after initialization. Each one asks the view model for an action and closes
     * the sheet; the results come back through the invoicePayment and barcode observers.
     */
    private val bottomSheet: BottomSheetDialog by lazy {
        invoicePaymentBottomSheet(
            requireContext(),
            { viewModel.openInvoicePayment(); bottomSheet.dismiss() },
            { viewModel.generateBarcode(); bottomSheet.dismiss() }
        )
    }

    /**
     * The click handler opens a receipt for the tapped transaction. It needs both a time and an
     * approval code; if either string is empty, it logs a warning and does nothing.
     */
    private val transactionsAdapter by lazy {
        InvoiceTransactionAdapter { invoiceTransaction ->
            if (invoiceTransaction.horaTransacao.isEmpty()) {
                Timber.w("O campo hora da transação está vazio")
                return@InvoiceTransactionAdapter
            }
            if (invoiceTransaction.codigoAprovacaoTransacao.isEmpty()) {
                Timber.w("O campo código de aprovação da transação está vazio")
                return@InvoiceTransactionAdapter
            }

            // If the time text does not match the formatter, the current time is used instead, so
            // the receipt still opens but shows today's clock time.
            val time = try {
                LocalTime.parse(invoiceTransaction.horaTransacao, DateUtils.DTF_HH_MM_SS)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalTime.now()
            }
            // The authorization type and transactionType 2 are fixed for every transaction in this
            // list. The card account number comes from the argument invoice and can be null.
            val transactionIntent = IntentHelper.receiptActivity(
                context = requireContext(),
                receiptData = ReceiptData(
                    transactionTitle = invoiceTransaction.textoMovimentoContaCartao,
                    transactionDate = invoiceTransaction.dataMovimentoContaCartao.atTime(time),
                    transactionAuthorizationCode = invoiceTransaction.codigoAprovacaoTransacao,
                    cardNumber = invoiceTransaction.numeroPlastico,
                    typeAuthorization = TipoAutorizacao.NAO_REVERTIDO,
                    transactionType = 2,
                    mdu = invoiceTransaction.codigoModuloProcessador,
                    cardAccountNumber = invoice?.numeroContaCartao,
                    transactionValue = invoiceTransaction.valorMovimentoContaCartao.toMoney()
                )
            )
            startActivity(transactionIntent)
        }
    }

    /**
     * Null when newInstance received no card name; it is passed on as-is to the charges screen and
     * to load.
     */
    private val cardName: String? by lazy {
        arguments?.getString(EXTRA_CARD_NAME)
    }

    @SuppressLint("SetTextI18n")
    private fun subscribe() {
        // Must run once the view exists, since every observer calls requireView and uses
        // viewLifecycleOwner. Calling load before observing loses nothing, because LiveData hands
        // its latest value to each observer as it becomes active.
        invoice?.let { invoice ->
            viewModel.load(invoice, cardName)
            // While loading, the list is INVISIBLE so it keeps its space; the spinner is GONE
            // afterwards so it takes no space.
            viewModel.loading.observe(viewLifecycleOwner, { loading ->
                if (loading) {
                    requireView().findViewById<ProgressBar>(R.id.pb_transacoes).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.view_transacoes).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.pb_transacoes).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.view_transacoes).visibility = View.VISIBLE
                }
            })

            // The dialog appears only while a context is attached. Its two callbacks report the
            // user's choice back to the view model.
            viewModel.showRating.observe(viewLifecycleOwner, {
                context?.also {
                    RatingDialog().show(
                        context = it,
                        onAskLater = { viewModel.ratingAskMeLater() },
                        onNeverShow = { viewModel.ratingNeverShow() }
                    )
                }
            })
            // A null summary hides the whole block. Otherwise the amount comes from the summary,
            // while the due day, state and points come from the argument invoice; for example, a
            // due date on the 15th reads "Dia 15".
            viewModel.summary.observe(viewLifecycleOwner, { fatura ->
                if (fatura == null) {
                    requireView().findViewById<LinearLayout>(R.id.view_resumo_fatura).visibility = View.GONE
                    return@observe
                } else {
                    requireView().findViewById<LinearLayout>(R.id.view_resumo_fatura).visibility = View.VISIBLE
                }

                requireView().findViewById<TextView>(R.id.tv_valor_fatura).text = fatura.valorSaldoFaturaContaCartao.toMoney()
                requireView().findViewById<TextView>(R.id.tv_dia_vencimento).text = "Dia ${invoice.dataVencimentoFatura.dayOfMonth}"
                requireView().findViewById<FrameLayout>(R.id.view_estado).setInvoiceBackground(invoice.estadoFatura)
                requireView().findViewById<ImageView>(R.id.iv_estado).setInvoiceImage(invoice.estadoFatura)

                // Each state decides the next-cycle text, which amount fills tv_valor_pago, and
                // button visibility. Only ABERTA and FECHADA relabel tv_label_valor_pago; the
                // other states keep the label from the layout. FUTURA hides the whole amounts row.
                when (invoice.estadoFatura) {
                    EstadoFatura.PAGA -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).text =
                            getString(R.string.x_pts_adquiridos,invoice.quantidadePontos)
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.VISIBLE
                    }
                    EstadoFatura.ABERTA -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).text =
                            getString(R.string.fechamento_desta_fatura_em_x, fatura.dataProximoCiclo.format(DateUtils.DIA_MES_ANO_FORMATTER))
                        requireView().findViewById<TextView>(R.id.tv_label_valor_pago).text = getString(R.string.saldo_anterior)
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorSaldoAnteriorFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.PGTO_PARCIAL -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.VENCIDA -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoMinimoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.FECHADA -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoMinimoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.tv_label_valor_pago).text = getString(R.string.pagamento_minimo)
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.PGTO_EM_PROC -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.PGTO_ABAIXO_MIN -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.PGTO_TOTAL -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).text =
                            getString(R.string.x_pts_adquiridos,invoice.quantidadePontos)
                        requireView().findViewById<TextView>(R.id.tv_valor_pago).text = fatura.valorPagamentoFatura.toMoney()
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                    EstadoFatura.FUTURA -> {
                        requireView().findViewById<TextView>(R.id.tv_proximo_ciclo).text =
                            getString(R.string.valor_estimado_fatura)
                        requireView().findViewById<LinearLayout>(R.id.view_valores).visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.GONE
                    }
                }
                // This flag overrides the state branch above: the pay button shows and the paid
                // badge hides, whatever the state set.
                if (invoice.indicadorPagamentoFatura) {
                    requireView().findViewById<TextView>(R.id.btn_fatura_paga).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.btn_pagar_fatura).visibility = View.VISIBLE
                }
            })
            // The sheet is dismissed first because it sits in its own dialog window above the
            // fragment view, where the snackbar is attached. make can return null, in which case
            // nothing is shown.
            viewModel.snackbarMessage.observe(viewLifecycleOwner, { snackbar ->
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
                SnackbarUtil.make(requireView(), snackbar)?.show()
            })
            // The full list and the filtered list both feed the same adapter, so the screen shows
            // whichever emitted last.
            viewModel.transactions.observe(viewLifecycleOwner, { transactions ->
                transactionsAdapter.submitList(transactions)
            })
            viewModel.transactionsFiltered.observe(viewLifecycleOwner, { transactions ->
                transactionsAdapter.submitList(transactions)
            })
            // Only the first component of the emitted pair is used, as the payment screen's input.
            viewModel.invoicePayment.observe(viewLifecycleOwner, { (fatura, _) ->
                requireContext().also {
                    val invoicePaymentIntent = IntentHelper.invoicePaymentActivity(
                        context = it,
                        entrada = fatura
                    )
                    // Result is handled in onActivityResult with request code 9
                    startActivityForResult(invoicePaymentIntent, 9)
                }
            })
            // The barcode screen receives a request built from four fields of the emitted invoice.
            viewModel.barcode.observe(viewLifecycleOwner, { fatura ->
                val requisicao = RequisicaoResumoFatura(
                    numeroSequencialFatura = fatura.numeroSequencialFaturaContaCartao,
                    numeroContaCartao = fatura.numeroContaCartao,
                    dataVencimentoFatura = fatura.dataVencimentoFatura,
                    estadoFatura = fatura.estadoFatura
                )
                startActivity(IntentHelper.barcodeActivity(context = requireContext(), requisicao = requisicao))
            })

            viewModel.openInvoiceCharges.observe(viewLifecycleOwner, { charges ->
                requireContext().also {
                    val invoicePaymentIntent = IntentHelper.invoiceChargesActivity(
                        context = it,
                        numeroContaCartao = charges.cardAccountNumber,
                        numeroSequencialFatura = charges.invoiceSequentialNumber,
                        cardName = cardName
                    )
                    startActivity(invoicePaymentIntent)
                }
            })

            // Writes the downloaded bytes into the app's own external Downloads folder. The file
            // name is built from the modality name and due date, so exporting the same invoice
            // again overwrites the earlier file. getExternalFilesDir returns null when that
            // storage is unavailable, and then nothing happens.
            viewModel.pdf.observe(viewLifecycleOwner, { response ->
                if (context != null) {
                    val path = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    if (path != null) {
                        val localFile = File(path.absolutePath, "${invoice.nomeModalidade}_${invoice.dataVencimentoFatura}_fatura.pdf")
                        val out = FileOutputStream(localFile)
                        out.use { it.write(response.bytes()) }

                        val uri: Uri? = context?.let {
                            // The authority string must match a FileProvider declared in the
                            // manifest whose paths cover this folder; otherwise getUriForFile
                            // throws IllegalArgumentException.
                            FileProvider.getUriForFile(
                                it,
                                "br.com.bb.oewallet.provider",
                                localFile
                            )
                        }

                        if (uri != null) {
                            // Offers the PDF through a system chooser to any app that accepts an
                            // application/pdf stream.
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_STREAM, uri)
                                type = "application/pdf"

                            }
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.compartilhar_fatura)))
                        }
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Future and open invoices get a separate menu. A null invoice has a null state, which
        // fails both checks, so it gets menu_invoice.
        if (invoice?.estadoFatura != EstadoFatura.FUTURA && invoice?.estadoFatura != EstadoFatura.ABERTA) {
            inflater.inflate(R.menu.menu_invoice, menu)
        } else {
            inflater.inflate(R.menu.menu_future_invoice, menu)
        }
    }

    /**
     * Both menu actions go through the view model; their results arrive at the openInvoiceCharges
     * and pdf observers. The handler returns the super result, so the item is not marked consumed
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_cobrancas) {
            viewModel.openInvoiceCharges()
        }
        if (item.itemId == R.id.menu_exportStateReport) {
            invoice?.apply {
                viewModel.getInvoicePDF(numeroContaCartao, numeroSequencialFaturaContaCartao)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_invoice_transactions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first click creates the lazy bottom sheet.
        requireView().findViewById<TextView>(R.id.btn_pagar_fatura).setOnClickListener {
            bottomSheet.show()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_transacoes).adapter = transactionsAdapter

        // Each keystroke and each submit re-filters through loadListFromQuery. Returning false on
        // submit leaves SearchView's default submit handling in place.
        requireView().findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.loadListFromQuery(query)
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.loadListFromQuery(newText)
                return false
            }
        })

        requireView().findViewById<SearchView>(R.id.search_view)?.apply {
            // Closing the search clears the filter with an empty query. Returning false lets
            // SearchView go on to clear its text and collapse.
            setOnCloseListener {
                viewModel.loadListFromQuery("")
                false
            }
        }

        // The click and focus request open the search field as soon as the screen appears.
        requireView().findViewById<SearchView>(R.id.search_view).performClick()
        requireView().findViewById<SearchView>(R.id.search_view).requestFocus()
    }

    /**
     * This runs after onViewCreated, so the view and viewLifecycleOwner exist when subscribe needs
     * them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * This is the fragment's own listener callback. It sends the text to search, unlike the
     * anonymous listener above, and returns true to mark the change as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.search(newText)
        return true;
    }

    override fun onClose(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On RESULT_OK, the view model decides whether to trigger the rating dialog through
     * showRating. The success message is written straight into snackbarMessage, which the observer
     * in subscribe displays. Any other result code is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when(requestCode) {
            9 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.showRatingIfNeeded()
                    viewModel.snackbarMessage.value = ErrorResource.Snackbar.success(getString(R.string.msg_pgto_fatura_incluido))
                } else {
                    Timber.w(Messages.Debug.startActivityForResultError("pagar fatura",
                        resultCode
                    ))
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
