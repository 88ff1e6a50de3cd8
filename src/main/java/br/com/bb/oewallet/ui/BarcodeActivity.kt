/*
 * Shows a card invoice's bank slip: the barcode image, the digitable line and the invoice totals.
 * onCreate sets up the layout and toolbar and subscribes to the BarcodeViewModel LiveData. Only
 * after that does it ask the view model to look up the bank slip for the RequisicaoResumoFatura
 * passed in the intent extra, so observers are in place before the lookup starts. Tapping the
 * digitable line makes the view model emit the number, which an observer copies to the clipboard.
 * Errors and the screen view go to Piwik with the view model's url, mci and device nickname.
 */
package br.com.bb.oewallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.ResumoFatura
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.BarcodeViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import kotlinx.android.synthetic.main.activity_barcode.*

import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class BarcodeActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory


    /**
     * Resolved lazily so factory is read on first use, not at construction when the lateinit is
     * still unset.
     */
    internal val viewModel: BarcodeViewModel by lazy {
        ViewModelProviders.of(this, factory).get(BarcodeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode)
        setupToolbar()
        subscribe()
        tv_codigo_barras.setOnClickListener {
            viewModel.copyBarcodeNumber()
        }
        // If the extra is absent, no lookup runs and the screen keeps the view model's initial
        // state.
        val request: RequisicaoResumoFatura? = intent.getParcelableExtra("EXTRA_INVOICE_SUMMARY_REQUEST")
        request?.let { viewModel.findBankSlip(it) }
    }


    override fun onStart() {
        super.onStart()
        viewModel.mci_2
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun subscribe() {
        viewModel.barcodeText.observe(this, Observer{
            tv_codigo_barras.text = it
        })
        viewModel.ticket.observe(this, Observer{
            // A null bitmap is ignored, so any barcode image already shown stays visible.
            if(it != null) iv_barcode.setImageBitmap(it)
        })
        viewModel.summary.observe(this, Observer { bindViews(it) })
        viewModel.snackbarMessage.observe(this, Observer{ snackbarMessage ->
            sendEventToPiwik("Erro",
                snackbarMessage.msg,viewModel.url.value,viewModel.mci.value,viewModel.deviceNickname.value)
            SnackbarUtil.make(scroll_view, snackbarMessage)?.show()

        })
        viewModel.loading.observe(this, Observer { loading ->
            progress_bar.visibility = if (loading) View.VISIBLE else View.GONE
        })
        viewModel.copyBarcodeNumber.observe(this, Observer { digitableNumber ->
            if (digitableNumber != null) {
                val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                clipboardManager?.apply {
                    // Dots and spaces are removed before copying, so "1234.5 678" becomes
                    // "12345678".
                    setPrimaryClip(ClipData.newPlainText(getString(R.string.codigo_barras), digitableNumber.replace(".", "").replace(" ", "")))
                }
                val message = ErrorResource.Snackbar.info(getString(R.string.msg_numero_cod_barras_copiado), 0)
                SnackbarUtil.make(scroll_view, message)?.show()
            }
        })

        viewModel.mci.observe(this, Observer {
            sendScreenToPiwik(activityPath, "Código de Barras", it,viewModel.deviceNickname.value)
        })
    }


    private fun bindViews(summary: ResumoFatura) {
        // Total and minimum are formatted with the device's default currency locale, while the
        // remaining balance is always formatted as pt-BR.
        val total = summary.valorSaldoFaturaContaCartao
        tv_valor_total.text = NumberFormat.getCurrencyInstance().format(total)

        val minimum = summary.valorPagamentoMinimoFatura
        tv_valor_pagamento_minimo.text = NumberFormat.getCurrencyInstance().format(minimum)

        // Remaining is the invoice balance minus the amount already paid, e.g. 500.00 - 200.00 =
        // 300.00.
        val remaining = summary.valorSaldoFaturaContaCartao.subtract(summary.valorPagamentoFatura)
        tv_valor_saldo_a_pagar.text = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(remaining)
    }
}
