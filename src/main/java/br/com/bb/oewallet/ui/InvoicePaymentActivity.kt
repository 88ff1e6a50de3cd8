/*
 * Hosts the invoice payment flow for one invoice passed as the EXTRA_INVOICE parcelable. onCreate
 * shows the payment fragment, sets the toolbar and wires the scheduled-payments button only when
 * that extra is present. subscribe() always runs and reacts to view model events. These are
 * snackbars, alert dialogs, a slide to the confirmation fragment, a progress swap while scheduled
 * payments load, and a dialog listing them. The view model is created lazily through the injected
 * factory.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.InvoicePaymentViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_invoice_payment.*

class InvoicePaymentActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel by lazy {
        ViewModelProviders.of(this, factory).get(InvoicePaymentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_payment)
        // Without the extra the screen gets no fragment, subtitle or button listener, but the
        // observers are still registered.
        intent.getParcelableExtra<Fatura?>("EXTRA_INVOICE")?.let {
            replace(
                fragment = InvoicePaymentFragment.newInstance(it),
                customTag = "InvoicePaymentFragment"
            )
            setupToolbar(it)
            setupListeners(it)
        }
        subscribe()
    }

    private fun setupListeners(invoice: Fatura) {
        btn_agendamentos.setOnClickListener {
            viewModel.fetchScheduledPayments(invoice)
        }
    }

    private fun subscribe() {
        viewModel.snackbarMessage.observe(this, Observer { it ->
            if(it.iconRes==null || it.iconRes != R.drawable.ic_check_white_24dp)
                sendEventToPiwik("Erro", it.msg, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
            SnackbarUtil.make(this@InvoicePaymentActivity.view_conteudo, it)?.show()
        })
        viewModel.alertMessage.observe(this, Observer { it ->
            AlertDialog.Builder(this, R.style.AlertDialog).apply {
                setTitle("Atenção")
                setMessage(it.msg)
                setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
            }.show()
        })
        // The confirmation fragment goes on the back stack, so Back returns to the payment
        // fragment.
        viewModel.openInvoicePaymentConfirmation.observe(this, Observer { it ->
            replace(
                fragment = InvoicePaymentConfirmationFragment.newInstance(it),
                customTag = "InvoicePaymentConfirmationFragment",
                addToBackStack = true,
                animacao = CustomAnimation(R.anim.enter_from_right, R.anim.exit_to_left)
            )
        })
        // A null value matches neither branch, so both views keep their current visibility.
        viewModel.fetchingScheduledPayments.observe(this, Observer { it ->
            if (it == true) {
                this@InvoicePaymentActivity.pb_agendamentos.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the button's space, so the progress bar appears
                // in its place without moving the layout.
                this@InvoicePaymentActivity.btn_agendamentos.visibility = View.INVISIBLE
            } else if (it == false) {
                this@InvoicePaymentActivity.pb_agendamentos.visibility = View.INVISIBLE
                this@InvoicePaymentActivity.btn_agendamentos.visibility = View.VISIBLE
            }
        })
        viewModel.scheduledPayments.observe(this, Observer {
            val respostaAgendamentoFatura = it.first
            val fatura = it.second
            // A null or empty schedule list opens no dialog and shows no message.
            respostaAgendamentoFatura.agendamentos?.let { agendamentos ->
                if (agendamentos.isNotEmpty()) {
                    ScheduledPaymentsDialog.newInstance(
                        ArrayList(respostaAgendamentoFatura.agendamentos),
                        fatura.numeroContaCartao
                    )
                        .show(supportFragmentManager, "ScheduledPaymentsDialog")
                }
            }
        })
    }

    fun setupToolbar(invoice : Fatura) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Each space-separated word is lowercased, then its first letter is uppercased. For
            // example, "CARTAO DE CREDITO" becomes "Cartao De Credito". Repeated spaces yield
            // empty words, so they are kept as they are.
            setSubtitle(invoice.nomeModalidade.split(" ").map {
                it.toLowerCase()
            }.joinToString(" ") { it.capitalize() })
        }
    }
}
