/*
 * Ends the data reception flow. On first creation, if the intent carries "URL_RECEPCAO", it opens
 * that URL in an external app. When both "NUMERO_MARCA" and "NUMERO_AUTORIZACAO" extras are
 * present, it shows the loading overlay and asks the view model to validate the reception.
 * subscribe then shows the success or cancellation panel by authorization state and hides the
 * loading overlay. Errors also hide the overlay and show a snackbar. The "Entendi" button is made
 * visible only for a known state, and it closes the activity.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton

import br.com.bb.oewallet.R
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.OpenBankingRecepcaoFinalizadaViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

class OpenBankingRecepcaoFinalizadaActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel by viewModels<OpenBankingRecepcaoFinalizadaViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_banking_recepcao_finalizada)
        setupToolbar()
        // Checking savedInstanceState keeps a recreated activity, such as after rotation, from
        // opening the URL again.
        if (savedInstanceState == null) (intent?.getStringExtra("URL_RECEPCAO"))?.let {url->
            redirecionarUrl(url)
        }

        // Unlike the URL, this validation runs on every creation, recreation included.
        if (intent.getStringExtra("NUMERO_MARCA") != null && intent.getStringExtra("NUMERO_AUTORIZACAO") != null){
            findViewById<FrameLayout>(R.id.viewLoading).visibility = View.VISIBLE
            // The !! operators hold because both extras were checked for null just above.
            viewModel.validarRecepcao(intent.getStringExtra("NUMERO_MARCA")!!, intent.getStringExtra("NUMERO_AUTORIZACAO")!!)
        }
        subscribe()
        setListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.open_banking_recepcao)
        }
    }

    private fun redirecionarUrl(url: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed app can handle the URI, and a toast is
        // shown instead.
        if (packageManager != null && intent.resolveActivity(packageManager) != null)
            intent.let { startActivity(it) }
        else Toast.makeText(this, getString(R.string.erro_direcionar), Toast.LENGTH_LONG).show()
    }

    private fun subscribe(){
        viewModel.apply {
            validacaoRecepcao.observe(this@OpenBankingRecepcaoFinalizadaActivity) { response ->
                when(response.textoIdentificadorEstadoAutorizacaoCompartilhamento) {
                    "AUTHORISED" -> {
                        findViewById<LinearLayout>(R.id.llSucessoRecepcao).visibility = View.VISIBLE
                        findViewById<AppCompatButton>(R.id.btnRecepcaoEntendi).visibility = View.VISIBLE
                    }
                    "REJECTED" -> {
                        findViewById<LinearLayout>(R.id.llCancelamentoRecepcao).visibility = View.VISIBLE
                        findViewById<AppCompatButton>(R.id.btnRecepcaoEntendi).visibility = View.VISIBLE
                    }
                }
                findViewById<FrameLayout>(R.id.viewLoading).visibility = View.GONE
            }
            errorEvent.observe(this@OpenBankingRecepcaoFinalizadaActivity) { error ->
                findViewById<FrameLayout>(R.id.viewLoading).visibility = View.GONE
                // make can return null, and in that case no snackbar is shown.
                SnackbarUtil.make(findViewById<FrameLayout>(R.id.view), error)?.show()
            }
        }
    }


    private fun setListeners(){
        //Listener Button
        findViewById<AppCompatButton>(R.id.btnRecepcaoEntendi).setOnClickListener {
            // Closes this screen and returns to whichever screen launched it.
            finish()
        }

    }
}
