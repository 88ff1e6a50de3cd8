/*
 * Shows a card account's debit-in-account settings, read from two parcelable intent extras, and
 * lets the user set the overdraft and partial-debit switches before confirming. onCreate must read
 * both extras before initViews, because the view setup and the confirm handler use them. The
 * confirm button sends the request through CardAccountViewModel. Any value emitted on
 * changeAccountDebit closes the screen with RESULT_OK, and snackbarMessage values are shown as
 * toasts.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.http.response.RespostaConsultaDebitoConta
import br.com.bb.oewallet.viewmodel.CardAccountViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

class ChangeAccountDebitActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The factory lambda runs only when viewModel is first read, which is in initViewModels, so
     * factory must be set before that call.
     */
    private val viewModelDelegate = viewModels<CardAccountViewModel> { factory }

    private val viewModel get() = viewModelDelegate.value

    private lateinit var contaCartao: ContaCartao

    private lateinit var statusDebito: RespostaConsultaDebitoConta

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debit_account)
        // The !! makes the activity crash with a NullPointerException if either extra is missing.
        statusDebito = intent.getParcelableExtra("EXTRA_STATUS_DEBITO")!!
        contaCartao = intent.getParcelableExtra("EXTRA_CARD_ACCOUNT")!!
        setupToolbar()
        initViews()
        initViewModels()
    }

    private fun initViewModels() {
        // The emitted value is never inspected, so any emission counts as success.
        viewModel.changeAccountDebit.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.snackbarMessage.observe(this) { snackbar ->
            Toast.makeText(this, snackbar.msg, snackbar.toastDuration()).show()
        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_agencia_conta).text = getString(
            R.string.agencia_e_conta_debito_conta,
            statusDebito.codigoPrefixoAgenciaDebito.toString(),
            statusDebito.numeroContaCorrenteDebito.toString()
        )
        // Both switches start from the fetched status, not from contaCartao.
        findViewById<Switch>(R.id.sw_cheque_especial).isChecked = statusDebito.indicadorDebitoChequeEspecial
        findViewById<Switch>(R.id.sw_debito_parcial).isChecked = statusDebito.indicadorDebitoParcial
        // Each explanatory text is visible only while its switch is off. This is set once here and
        // again in the click listeners below, so the text follows every toggle.
        if (findViewById<Switch>(R.id.sw_cheque_especial).isChecked) {
            findViewById<TextView>(R.id.tv_descricao_cheque_desmarcada).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_descricao_cheque_desmarcada).visibility = View.VISIBLE
        }
        if (findViewById<Switch>(R.id.sw_debito_parcial).isChecked) {
            findViewById<TextView>(R.id.tv_descricao_debito_desmarcada).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_descricao_debito_desmarcada).visibility = View.VISIBLE
        }
        findViewById<Switch>(R.id.sw_cheque_especial).setOnClickListener {
            if (findViewById<Switch>(R.id.sw_cheque_especial).isChecked) {
                findViewById<TextView>(R.id.tv_descricao_cheque_desmarcada).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_descricao_cheque_desmarcada).visibility = View.VISIBLE
            }
        }
        findViewById<Switch>(R.id.sw_debito_parcial).setOnClickListener {
            if (findViewById<Switch>(R.id.sw_debito_parcial).isChecked) {
                findViewById<TextView>(R.id.tv_descricao_debito_desmarcada).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_descricao_debito_desmarcada).visibility = View.VISIBLE
            }
        }
        findViewById<Button>(R.id.btn_confirmar).setOnClickListener {
            // An active account debit is switched off; otherwise it is switched on with the chosen options
            if (contaCartao.isDebitoEmConta) {
                // On this path the switch positions are ignored and both option flags are sent as
                // false.
                viewModel.changeAccountDebitV2(contaCartao, false, false, false)
            } else {
                // When debit is being enabled, the switch states are read at the moment of the
                // click.
                viewModel.changeAccountDebitV2(
                    contaCartao,
                    true,
                    findViewById<Switch>(R.id.sw_cheque_especial).isChecked,
                    findViewById<Switch>(R.id.sw_debito_parcial).isChecked
                )
            }
        }
    }

    private fun setupToolbar() {
        // The toolbar comes from the layout. The up arrow is enabled only if an action bar exists.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
