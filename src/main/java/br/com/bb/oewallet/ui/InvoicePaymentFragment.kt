/*
 * Lets the user pick how much of a card invoice to pay, the payment date and the debit account,
 * and stores each choice in a view model shared with the host activity. The invoice comes in as a
 * Parcelable argument, and subscribe hands its card account, sequence number and balance to the
 * view model's init before observing its LiveData for loading state, summary, accounts and a
 * tracking identifier. The amount field and the seek bar follow each other: dragging sets the
 * amount as a percentage of the summary balance, and a typed amount moves the bar. The continue
 * button sits in the activity's layout, and it opens confirmation only when the amount does not
 * exceed the balance.
 */
package br.com.bb.oewallet.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.AccountsAdapter
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.ui.component.MoneyTextWatcher
import br.com.bb.oewallet.viewmodel.InvoicePaymentViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.button.MaterialButton

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

import javax.inject.Inject

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class InvoicePaymentFragment : BaseFragment() {
    /**
     * Must be injected before viewModel is first read, because the lazy initializer passes it to
     * the provider.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity, so every fragment of the same activity reads and writes the same
     * selected amount, date and account.
     */
    private val viewModel: InvoicePaymentViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(InvoicePaymentViewModel::class.java)
    }

    /**
     * Null when the fragment was created without newInstance; init then receives null account,
     * sequence and balance.
     */
    private val invoice: Fatura? by lazy {
        arguments?.getParcelable<Fatura>("EXTRA_INVOICE")
    }

    companion object {
        /**
         * Puts the invoice in the arguments bundle under the key that the invoice property reads,
         * so the framework restores it when it recreates the fragment.
         */
        fun newInstance(invoice: Fatura) = InvoicePaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_INVOICE", invoice)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invoice_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Aqui os botões para o usuario ação
         */
        activity?.findViewById<MaterialButton>(R.id.btn_continuar)?.apply {
            setText(R.string.continuar)
            // Sets the shared value and opens confirmation only when the typed amount is within
            // the balance.
            setOnClickListener {
                // Drops thousands dots and turns the decimal comma into a point, so "1.234,56"
                // becomes 1234.56; text that still fails to parse makes the click do nothing.
                val valor = requireView().findViewById<EditText>(R.id.et_valor).text.toString().replace("[^0-9]", "").replace(".","").replace(",",".").replace(" ","").toDoubleOrNull() ?: return@setOnClickListener
                // Typed amount as a percentage of the balance, e.g. 250 against 1000 gives 25.0.
                val finalValor = 100 * valor / viewModel.summary.value!!.valorSaldoFaturaContaCartao.toDouble()
                // Caps the bar at 100 and truncates the rest: 1500 against 1000 gives 100, and
                // 25.9 gives 25.
                requireView().findViewById<SeekBar>(R.id.seekbar).progress = if(finalValor > 100) 100 else finalValor.toInt()
                // An amount above the balance is replaced by the full balance, and the user has to
                // press continue again.
                if (valor > viewModel.summary.value!!.valorSaldoFaturaContaCartao.toDouble()) {
                    requireView().findViewById<EditText>(R.id.et_valor).setText(viewModel.summary.value!!.valorSaldoFaturaContaCartao.toMoney(false))
                } else {
                    // Building from the string keeps the printed decimal digits, e.g. 1234.56,
                    // rather than the double's binary expansion.
                    viewModel.selectedPaymentValue.value = BigDecimal(valor.toString())
                    viewModel.openInvoicePaymentConfirmation(invoice)
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_botao_data_pagamento).setOnClickListener {
            // The dialog opens on today's date.
            val datePickerDialog = DatePickerDialog(requireContext(), object : DatePickerDialog.OnDateSetListener {
                // DatePicker months count from zero, hence month + 1 in both uses below.
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                    this@InvoicePaymentFragment.view?.findViewById<TextView>(R.id.tv_data_pagamento)?.let { data ->
                        data.text = org.threeten.bp.LocalDate.of(year, month + 1, dayOfMonth).format(dateFormat)
                    }
                    // Stores the same date shown in the text view for the confirmation step.
                    viewModel.selectedDatePaymentValue.value = org.threeten.bp.LocalDate.of(year, month + 1, dayOfMonth)
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

            datePickerDialog?.let {
                // One second before now blocks earlier days and still lets the user pick today.
                it.datePicker.minDate = System.currentTimeMillis() - 1000
                it.show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the observers once the activity exists; they all read this fragment's view
        // through requireView.
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.mci_2
    }

    private fun subscribe() {
        // The payment date starts as today, and the invoice balance goes through its string form
        // into a BigDecimal.
        viewModel.init(invoice?.numeroContaCartao, invoice?.numeroSequencialFaturaContaCartao, org.threeten.bp.LocalDate.now(), invoice?.let {
            BigDecimal(it.valorSaldoFaturaContaCartao.toString())
        })
        // While loading, the form turns INVISIBLE and keeps its space; when loading ends, the
        // progress bar becomes GONE.
        viewModel.loading.observe(this, Observer<Boolean> {
            if (it) {
                requireView().findViewById<LinearLayout>(R.id.view_pagamento_fatura).visibility = View.INVISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.view_pagamento_fatura).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        })
        // Any emission ends the screen, because there is no account to pay from.
        viewModel.noAccounts.observe(this, Observer {
            Toast.makeText(requireContext(), "Não existem contas disponíveis para pagar a fatura.", Toast.LENGTH_LONG).show()
            activity?.finish()
        })
        viewModel.deletingScheduledPayment.observe(this, Observer {

        })
        // Each summary emission resets the bar to 100 and the amount to the full balance, then
        // registers the field and bar listeners again.
        viewModel.summary.observe(this, Observer {
            requireView().findViewById<SeekBar>(R.id.seekbar).max = 100
            requireView().findViewById<SeekBar>(R.id.seekbar).progress = 100
            requireView().findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private val divider = BigDecimal(100)
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user rewrite the amount, so progress set in code by the
                    // button or the Done handler leaves the typed text alone.
                    if (fromUser) {
                        // progress × balance / 100, rounded half-even to the balance's scale:
                        // 10.05 at 33% gives 3.3165, which rounds to 3.32.
                        val value = it.valorSaldoFaturaContaCartao.multiply(BigDecimal(progress)).divide(divider, RoundingMode.HALF_EVEN)
                        viewModel.selectedPaymentValue.value = value
                        requireView().findViewById<EditText>(R.id.et_valor).setText(value.toMoney(false))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            requireView().findViewById<EditText>(R.id.et_valor).setText(it.valorSaldoFaturaContaCartao.toMoney(false))
            requireView().findViewById<EditText>(R.id.et_valor).addTextChangedListener(MoneyTextWatcher(requireView().findViewById(R.id.et_valor)))

            requireView().findViewById<EditText>(R.id.et_valor).setOnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    // Same parsing as the continue button, but spaces are kept and nothing is
                    // stored here; the focus listener below stores the value.
                    val valor = requireView().findViewById<EditText>(R.id.et_valor).text.toString().replace("[^0-9]", "").replace(".","").replace(",",".").toDoubleOrNull() ?: return@setOnEditorActionListener false
                    val finalValor = 100 * valor / it.valorSaldoFaturaContaCartao.toDouble()
                    requireView().findViewById<SeekBar>(R.id.seekbar).progress = if(finalValor > 100) 100 else finalValor.toInt()
                    if (valor > it.valorSaldoFaturaContaCartao.toDouble()) {
                        requireView().findViewById<EditText>(R.id.et_valor).setText(it.valorSaldoFaturaContaCartao.toMoney(false))
                    }
                }
                // Returning false leaves the Done action unconsumed, so the keyboard's default
                // handling still runs.
                false
            }

            requireView().findViewById<EditText>(R.id.et_valor).onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        // Stores the typed amount when the field loses focus; "1.234,56" becomes
                        // 1234.56, and an empty field or a lone separator becomes zero.
                        viewModel.selectedPaymentValue.value = requireView().findViewById<EditText>(R.id.et_valor).text.toString().trim().replace(".", "").replace(",", ".").toBigDecimalOrNull() ?: BigDecimal.ZERO
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.tv_valor_total).setText(it.valorSaldoFaturaContaCartao.toMoney())
            requireView().findViewById<TextView>(R.id.tv_valor_pagamento_minimo).setText(it.valorPagamentoMinimoFatura.toMoney())
            // Amount still open: balance minus valorPagamentoFatura, e.g. 1000.00 − 300.00 shows
            // 700.00.
            requireView().findViewById<TextView>(R.id.tv_valor_saldo_a_pagar).setText(it.valorSaldoFaturaContaCartao.subtract(it.valorPagamentoFatura).toMoney())

            val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            requireView().findViewById<TextView>(R.id.tv_data_pagamento)?.let {
                it.setText(org.threeten.bp.LocalDate.now().format(dateFormat))
            }
            // Default payment date is today, matching the text above; the date picker replaces it
            // later.
            viewModel.selectedDatePaymentValue.value = org.threeten.bp.LocalDate.now()

            // The due date comes from the invoice argument, not the summary.
            requireView().findViewById<TextView>(R.id.tv_data_vencimento).setText(invoice?.dataVencimentoFatura?.format(dateFormat))
        })
        viewModel.accounts.observe(this, Observer { accounts ->
            // Setup RecyclerView
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Tapping an account row stores it as the payment account.
                adapter = AccountsAdapter(selectedListener = { viewModel.selectedPaymentAccount.value = it }).apply {
                    setAccounts(accounts)
                    // The first account is pre-selected in both the adapter and the view model, so
                    // an account is set even without a tap.
                    setSelectedAccount(accounts[0])
                    viewModel.selectedPaymentAccount.value = accounts[0]
                }
            }
            // The activity's button bar appears only once accounts have loaded.
            activity?.findViewById<LinearLayout>(R.id.view_botoes)?.let {
                it.visibility = View.VISIBLE
            }
        })
        // Tied to the view's lifecycle, unlike the other observers, and sends each emitted
        // identifier with the device nickname as a screen view.
        viewModel.mci.observe(viewLifecycleOwner, Observer<String> {
            sendScreenToPiwik(fragmentPath, "Pagamento da Fatura", it, viewModel.deviceNickname.value)

        })
    }

    override fun getFragmentTag(): String = ""

    override fun getTitle(): String = ""

    override fun getIcon(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
