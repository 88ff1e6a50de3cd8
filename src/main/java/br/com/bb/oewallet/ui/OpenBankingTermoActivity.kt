/*
 * Shows the Open Banking terms of use. On create, the screen sets up the toolbar, asks the view
 * model to fetch the terms, and then observes three LiveData streams. Each clause of the terms is
 * turned from HTML into a new TextView and added to the container. The loading flag switches
 * between a loading frame and the scroll view. An error logs an event, shows a snackbar and
 * replaces the scroll view with an error frame.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.OpenBankingTermoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

class OpenBankingTermoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The factory lambda runs only when viewModel is first used, so factory must be injected
     * before subscribe() reads viewModel.
     */
    private val viewModel: OpenBankingTermoViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_termo_open_banking)
        setupToolbar()
        // The fetch starts before the observers are attached; LiveData still gives its latest
        // value to an observer when it becomes active.
        subscribe()
        setupListeners()
    }

    private fun setupListeners() {
        viewModel.termoAdesao.observe(this) {
            // A null listaRegistro adds no views.
            it.listaRegistro?.forEach {
                val textView = TextView(this)
                // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
                // one-argument overload.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                    textView.text =
                        Html.fromHtml(it.textoClausula, Html.FROM_HTML_MODE_COMPACT)
                }else{
                    @Suppress("DEPRECATION")
                    textView.text = Html.fromHtml(it.textoClausula)
                }
                // setPadding takes raw pixels, not dp.
                textView.setPadding(0, 8, 0, 4)
                findViewById<LinearLayout>(R.id.container_termo).addView(textView)
            }
        }

        viewModel.error.observe(this, Observer {

            // The url, mci and nickname are read from the view model at the moment of the error,
            // and any of them may be null.
            sendEventToPiwik(
                "Erro",
                it.message,
                viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value
            )

            val snackbar = SnackbarUtil.make(findViewById<LinearLayout>(R.id.container_termo), it)
            snackbar?.show()
            // A later isLoading value of false makes the scroll view visible again, so the order
            // of these emissions decides the final screen.
            findViewById<FrameLayout>(R.id.view_com_error_termo_openbanking).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.scroll_view_termo_openbanking).visibility = View.GONE
        })

        viewModel.isLoading.observe(this) {
            if (it) {
                findViewById<FrameLayout>(R.id.view_loading_termo_openbanking).visibility = View.VISIBLE
                findViewById<ScrollView>(R.id.scroll_view_termo_openbanking).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(R.id.view_loading_termo_openbanking).visibility = View.GONE
                findViewById<ScrollView>(R.id.scroll_view_termo_openbanking).visibility = View.VISIBLE
            }
        }
    }

    private fun subscribe() {
        viewModel.consultarTermoAdesao()
    }

    private fun setupToolbar() {
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.openbanking_termos_uso)
        }
    }
}
