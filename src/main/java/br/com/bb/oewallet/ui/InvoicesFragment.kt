/*
 * Shows the user's invoices in a pull-to-refresh list, grouped into month sections that collapse
 * and expand, and lets the user open an invoice or start a payment. All screen state comes from
 * InvoicesViewModel through LiveData observers, which subscribe() registers once the view exists.
 * Each emission of invoices removes every section from the shared adapter and rebuilds them. A
 * payment by account debit goes out through startActivityForResult with REQUEST_CODE.
 * onActivityResult then shows the success message and reloads through the same view model.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CabecalhoFatura
import br.com.bb.oewallet.adapter.InvoiceViewHolder
import br.com.bb.oewallet.adapter.sectioned.SectionParameters
import br.com.bb.oewallet.adapter.sectioned.SectionedRecyclerViewAdapter
import br.com.bb.oewallet.adapter.sectioned.StatelessSection
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.ui.component.RatingDialog
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.InvoicesViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

class InvoicesFragment : BaseFragment() {

    /**
     * Reassigned each time the payment listener runs; the dismiss calls inside its callbacks read
     * this field, so they close the sheet shown most recently.
     */
    private lateinit var bottomSheet: BottomSheetDialog

    @Inject
    lateinit var factory: ViewModelFactory

    override fun getTitle(): String {
        return getString(R.string.faturas)
    }

    /**
     * The factory lambda runs only on first access to viewModel, so factory must be injected
     * before then. That first access is load() in subscribe() or a refresh gesture.
     */
    private val viewModel by viewModels<InvoicesViewModel> { factory }

    /**
     * One adapter instance lives for the whole fragment; each invoices emission clears and refills
     * its sections instead of creating a new adapter.
     */
    private val invoiceAdapter by lazy { SectionedRecyclerViewAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes whatever items the menu already holds when this callback runs, so the screen
        // shows no option items of its own.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.fragment_invoices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            // The spinner this gesture starts is switched off only by the loading observer in
            // subscribe().
            setOnRefreshListener { viewModel.load() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribing here runs after onViewCreated, so viewLifecycleOwner and requireView() are
        // valid inside every observer.
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the mci observer in subscribe() can fire again and send the
        // screen event each time the fragment comes back.
        viewModel.getMci()
    }

    private fun subscribe() {

        // Starts loading before the observers exist; LiveData hands the latest value to each
        // observer once it becomes active, so no result is lost.
        viewModel.load()

        // Registered against the view's lifecycle, so it only fires while a view exists.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .isRefreshing = it
        })

        viewModel.showRating.observe(viewLifecycleOwner, Observer {
            // Skips the dialog if the fragment is no longer attached to a context.
            context?.let { ctx ->
                RatingDialog().show(ctx, { viewModel.ratingAskMeLater() }, { viewModel.ratingNeverShow() })
            }
        })

        viewModel.empty.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<LinearLayout>(R.id.view_empty).visibility = View.VISIBLE
                // INVISIBLE keeps the list's layout space, while the empty view uses GONE when
                // hidden.
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.view_empty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            }
        })

        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer {
            // Only messages with text are reported and shown; the retry action reloads the whole
            // list whatever message triggered it.
            it.msg?.let { message ->
                sendEventToPiwik("Erro", message,
                    viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value
                )
                SnackbarUtil.make(
                    requireView(),
                    message,
                    it.duration,
                    it.iconRes
                ).apply {
                    setAction(getString(R.string.repetir)) { viewModel.load() }
                    show()
                }
            }
        })

        viewModel.openInvoice.observe(viewLifecycleOwner, Observer { openInvoice ->
            startActivity(IntentHelper.invoiceSummaryActivity(requireContext(), openInvoice.selectedIndex, openInvoice.invoices, openInvoice.cardName))
        })


        viewModel.invoices.observe(viewLifecycleOwner, Observer { data ->
            invoiceAdapter.removeAllSections()
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                // Builds one section per non-null group. A group starts expanded only when it has
                // no upcoming invoice.
                data.filterNotNull().forEach {

                    // Passes the full emitted list with the tapped invoice so the view model can
                    // build the openInvoice event from it.
                    val openListener = { invoice: Fatura ->
                        viewModel.open(invoice, data)

                    }

                    // Payment goes two ways. Account debit expects a result under REQUEST_CODE.
                    // The ticket path builds a RequisicaoResumoFatura from four invoice fields and
                    // starts the barcode screen without expecting a result.
                    val paymentListener = { invoice: Fatura ->

                        this@InvoicesFragment.bottomSheet = invoicePaymentBottomSheet(
                            context = requireContext(),
                            onAccountDebit = {
                                val intent =
                                    IntentHelper.invoicePaymentActivity(requireContext(), invoice)
                                this@InvoicesFragment.startActivityForResult(intent, REQUEST_CODE)
                                this@InvoicesFragment.bottomSheet.dismiss()
                            },
                            onGenerateTicket = {
                                val fatura = RequisicaoResumoFatura(
                                    invoice.numeroSequencialFaturaContaCartao,
                                    invoice.numeroContaCartao,
                                    invoice.dataVencimentoFatura,
                                    invoice.estadoFatura
                                )

                                startActivity(IntentHelper.barcodeActivity(requireContext(), fatura))

                                this@InvoicesFragment.bottomSheet.dismiss()
                            }
                        )
                        this@InvoicesFragment.bottomSheet.show()
                    }

                    invoiceAdapter.addSection(
                        ExpandableInvoicesSection(
                            it.month,
                            it.sum,
                            it.invoices,
                            !it.containsUpcomingInvoice,
                            openListener,
                            paymentListener
                        )
                    )
                }
                // Reattaching the same adapter after its sections change makes the RecyclerView
                // redraw from scratch.
                adapter = invoiceAdapter
            }
        })

        viewModel.mci.observe(viewLifecycleOwner, Observer {  mci ->
            sendScreenToPiwik(
                fragmentPath, getTitle(), mci, viewModel.deviceNickname.value
            )
        })

    }

    /**
     * Inner so the header click can reach the fragment's invoiceAdapter. Holds one month's
     * invoices under a header showing the month and its sum.
     */
    inner class ExpandableInvoicesSection(
        private val monthAndYear: YearMonth,
        private val value: Double,
        private val list: List<Fatura>,
        var expanded: Boolean,
        private val listener: (Fatura) -> Unit,
        private val paymentListener: (Fatura) -> Unit
    ) : StatelessSection(SectionParameters.builder()
        .itemResourceId(R.layout.view_holder_invoice)
        .headerResourceId(R.layout.view_holder_invoice_header)
        .build()) {
        /**
         * Collapsing hides the items by reporting zero of them, leaving only the header. A group
         * of 3 reports 3 when expanded and 0 when collapsed.
         */
        override fun getContentItemsTotal() = if (expanded) list.size else 0

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
            return InvoiceViewHolder(view, listener, paymentListener)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as InvoiceViewHolder
            itemHolder.bind(list[position] ?: return)
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
            return HeaderViewHolder(view)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val headerHolder = holder as HeaderViewHolder
            headerHolder.bind(CabecalhoFatura(monthAndYear, value))
            // An up arrow marks an expanded section and a down arrow a collapsed one.
            headerHolder.ivExpandir.setImageResource(
                if (expanded) R.drawable.ic_keyboard_arrow_up_black_24dp
                else R.drawable.ic_keyboard_arrow_down_black_24dp
            )
            // The listener is set again on every bind, and it toggles this section's own expanded
            // flag.
            headerHolder.itemView.setOnClickListener {
                expanded = !expanded
                headerHolder.ivExpandir.setImageResource(
                    if (expanded) R.drawable.ic_keyboard_arrow_up_black_24dp
                    else R.drawable.ic_keyboard_arrow_down_black_24dp
                )
                // The whole adapter is notified because the section's item count changes and later
                // sections shift position.
                invoiceAdapter.notifyDataSetChanged()
            }
        }

    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMesAno: TextView = itemView.findViewById(R.id.tv_mes_ano)
        private val tvValor: TextView = itemView.findViewById(R.id.tv_valor)
        internal val ivExpandir: ImageView = itemView.findViewById(R.id.iv_expandir)

        fun bind(c: CabecalhoFatura) {
            // Formats the full Portuguese month name and four-digit year, then upper-cases the
            // result using the default locale.
            tvMesAno.text = df.format(c.mesAno).toUpperCase()
            tvValor.text = c.valor.toMoney()
        }
    }

    override fun getFragmentTag() = "InvoicesFragment"

    override fun getIcon() = R.attr.invoiceIcon

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the debit-payment request is handled; any other request code is ignored.
        when (requestCode) {
            REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // On success the view model may ask for a rating, and a success message
                        // replaces any pending error message.
                        viewModel.showRatingIfNeeded()
                        viewModel.snackbarMessage.value = ErrorResource.Snackbar.success(
                            getString(R.string.msg_pgto_fatura_incluido))
                        // Loads the list again so it reflects the new payment.
                        viewModel.load()
                    }
                    else -> Timber.w(Messages.Debug.startActivityForResultError("pagar fatura", resultCode))
                }
            }
        }
    }

    companion object {
        /**
         * Must match the code passed to startActivityForResult in the debit-payment callback, or
         * onActivityResult will not recognise the result.
         */
        private const val REQUEST_CODE = 17

        /**
         * Shared by every HeaderViewHolder; pinned to the pt-BR locale so month names do not
         * follow the device language.
         */
        private val df = DateTimeFormatter.ofPattern("MMMM yyyy", Locale("pt", "BR"))
    }

}
