/*
 * Shows the redirect confirmation screen for sending information. onCreate inflates the layout and
 * sets up the toolbar. The click listener on the confirm button is attached in onResume instead of
 * onCreate.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.widget.LinearLayout

import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

class OpenBankingRedirecionarActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transmissao_redirecionar_open_banking)
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button's listener is replaced each time the activity comes
        // back to the foreground.
        setupConfirmar()
    }

    private fun setupConfirmar() {
        val btn = findViewById<LinearLayout>(R.id.btn_confirmar_transmissao_cartao)
        btn.setOnClickListener {

        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        // Turns on the up arrow and takes the title from a string resource.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.openbanking_envio_informacoes)
        }
    }
}
