/*
 * Lists the inactive authorizations received, as a standalone activity with a toolbar that shows
 * the up button. It requests the inactive ones once, when the activity is created, and shows a
 * loading overlay. The observers of the view model then switch between the list and an error
 * panel. Tapping an item opens the detail screen without the active flag.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ConsentimentoRecebidoAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.viewmodel.ConsentimentoRecebidoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

class ConsentimentoRecebidoInativoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: ConsentimentoRecebidoViewModel by viewModels { factory }

    /**
     * Unlike the active list, this handler puts no "Ativo" extra, so the detail screen gets only
     * the tapped item.
     */
    var adapter: ConsentimentoRecebidoAdapter = ConsentimentoRecebidoAdapter {
        var intent = Intent(this, OpenBankingDetalharRecebidoConsentimentoActivity::class.java)
        intent.putExtra("Autorizacao", it)
        this.startActivity(intent)
    }
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before subscribe runs, since subscribe looks up views by id right
        // away.
        setContentView(R.layout.activity_consentimento_recebido_inativo)
        setupToolbar()
        // The observers are bound to the activity's lifecycle, so the fetch happens once per
        // creation and does not repeat on resume.
        subscribe()

        this.findViewById<RecyclerView>(R.id.rv_consentimento_recebido).apply {
            layoutManager = LinearLayoutManager(this@ConsentimentoRecebidoInativoActivity)
            adapter = this@ConsentimentoRecebidoInativoActivity.adapter
        }
    }

    private fun subscribe() {
        viewModel.getAutorizacoesInativas()

        findViewById<FrameLayout>(R.id.view_loading_consentimento_recebido).visibility = View.VISIBLE

        viewModel.autorizacoes.observe(this, Observer {
            if (it.isEmpty()) {
                findViewById<FrameLayout>(R.id.recebido_view_com_error).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_consentimento_recebido).visibility = View.GONE
            } else {
                // The non-empty branch only fills the adapter. It leaves the visibility of the
                // list and the error panel as it is.
                adapter.updateListConsentimentos(it)
            }
            findViewById<FrameLayout>(R.id.view_loading_consentimento_recebido).visibility = View.GONE
        })

        viewModel.errorEvent.observe(this, Observer<ErrorResource.Snackbar> {
            findViewById<FrameLayout>(R.id.recebido_view_com_error).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_consentimento_recebido).visibility = View.GONE
            findViewById<FrameLayout>(R.id.view_loading_consentimento_recebido).visibility = View.GONE
        })
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setTitle("Recebido inativo")
    }
}
