/*
 * Shows revoked consents in a list, driven by the view model's LiveData for data, errors and
 * loading state. onCreate must set the layout before the toolbar setup and the synthetic view
 * lookups, because both read views from it. The fetch starts before the observers attach, which
 * still works because LiveData hands its latest value to an observer when it starts observing.
 * Tapping an item opens the consent detail screen.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ConsentimentoInativoAdapter
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ConsentimentoInativoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.consentimento_transmitido_inativo.*

class ConsentimentoTransmitidoInativoActivity : BaseActivity() {
    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: ConsentimentoInativoViewModel by viewModels { factory }
    // The click callback sends the tapped consent as "Consentimento" with "Consulta" set to true,
    // where the active-list fragment sets "Revogar" instead.
    private var mAdapter: ConsentimentoInativoAdapter = ConsentimentoInativoAdapter {
        val intent = Intent(this, OpenBankingDetalharConsentimentoActivity::class.java)
        intent.putExtra("Consentimento", it)
        intent.putExtra("Consulta", true)
        startActivity(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.consentimento_transmitido_inativo)

        setupToolbar()
        subscribe()
        setupListeners()
    }

    private fun setupListeners() {
        rv_consentimento_transmitido_inativos.layoutManager = LinearLayoutManager(this)
        rv_consentimento_transmitido_inativos.adapter = mAdapter

        viewModel.consentimento.observe(this, Observer { data ->
            if(!data.isEmpty()){
                mAdapter.updateListConsentimentos(data)
            }
            else {
                findViewById<FrameLayout>(R.id.view_com_error_inativo).visibility = View.VISIBLE
            }
        })

        viewModel.error.observe(this, Observer {snackbarError ->
            sendEventToPiwik("Erro", snackbarError.message, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
            // make may return null, in which case no snackbar is shown.
            SnackbarUtil.make(rv_consentimento_transmitido_inativos, snackbarError)?.show()
            findViewById<FrameLayout>(R.id.view_com_error_inativo).visibility = View.VISIBLE
            rv_consentimento_transmitido_inativos.visibility = View.GONE
        })

        viewModel.isLoading.observe(this, Observer { isLoading ->
            if (isLoading) {
                findViewById<FrameLayout>(R.id.loading_consentimento_inativo).visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.loading_consentimento_inativo).visibility = View.GONE
            }
        })
    }

    private fun subscribe() {
        viewModel.buscarConsentimentosRevogados()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // The title is a fixed string, not taken from resources.
            title = "Transmitido inativo"
        }
    }
}
