/*
 * Shows the screen for requesting a reissued card. It reads the card number and the card account
 * number from the launching intent, passes them to ReissueCardViewModel, and renders whatever that
 * view model's LiveData emits. onCreate inflates the layout and then wires the toolbar, the click
 * listeners and the observers, in that order. While data loads, a progress bar replaces the
 * content. A pending request shows an overlay and blocks touches. Success shows a dialog that
 * closes the screen, and errors show a snackbar and log an analytics event.
 */
package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.hide
import br.com.bb.oewallet.extension.show
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ReissueCardViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject

class ReissueCardActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Created lazily through the injected factory, so factory must already be set when viewModel
     * is first read; the first read happens in subscribe during onCreate.
     */
    private val viewModel: ReissueCardViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reissue_card)
        setupToolbar()
        setupListeners()
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.mci_2
    }

    private fun setupListeners() {
        // The main address is the only option, so it can't be unchecked
        findViewById<CheckBox>(R.id.cb_endereco_principal).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                // Setting isChecked back to true fires this listener again, but with isChecked
                // true it does nothing, so there is no loop.
                findViewById<CheckBox>(R.id.cb_endereco_principal).isChecked = true
            }
        }

        findViewById<ActionButton>(R.id.btn_confirmar).setOnClickListener {
            // The confirm button only triggers the request; progress, success and errors come back
            // through the observers registered in subscribe.
            viewModel.requestReissue(1)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @SuppressLint("SetTextI18n")
    private fun subscribe() {
        // If the intent has no extras, the whole block is skipped: init is never called and no
        // observer is registered, so the screen shows no data. Missing keys fall back to -1.
        intent.extras?.apply {
            viewModel.init(
                getLong("EXTRA_CARD_NUMBER", -1),
                getInt("EXTRA_CARD_ACCOUNT_NUMBER", -1))

            viewModel.loading.observe(this@ReissueCardActivity) {
                if (it) {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = ProgressBar.VISIBLE
                    // INVISIBLE rather than GONE keeps the content's space reserved while it is
                    // hidden.
                    findViewById<ConstraintLayout>(R.id.view).visibility = View.INVISIBLE
                } else {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = ProgressBar.GONE
                    findViewById<ConstraintLayout>(R.id.view).visibility = ConstraintLayout.VISIBLE
                }
            }

            viewModel.requesting.observe(this@ReissueCardActivity) {
                if (it) {
                    findViewById<FrameLayout>(R.id.view_loading).show {
                        findViewById<FrameLayout>(R.id.view_loading).visibility = View.VISIBLE
                        // FLAG_NOT_TOUCHABLE makes the window ignore every touch while a request
                        // runs, which also stops repeated taps on confirm; the else branch must
                        // clear it or the screen stays unusable.
                        window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    }
                } else {
                    findViewById<FrameLayout>(R.id.view_loading).hide {
                        findViewById<FrameLayout>(R.id.view_loading).visibility = View.GONE
                        window?.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    }
                }
            }

            viewModel.successfulRequest.observe(this@ReissueCardActivity) {
                val builder = AlertDialog.Builder(this@ReissueCardActivity, R.style.AlertDialog)
                builder.setTitle(R.string.solicitar_segunda_via_cartao)
                builder.setMessage(it.msg)
                // Both the OK button and cancelling the dialog finish the activity, so either way
                // a successful request ends this screen.
                builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                    finish()
                }
                builder.setOnCancelListener {
                    finish()
                }
                builder.show()
            }

            viewModel.snackbarMessage.observe(this@ReissueCardActivity) {
                // The .value reads return whatever each LiveData holds at that moment, which is
                // null if it has not emitted yet.
                sendEventToPiwik("Erro", it.msg, viewModel.url.value, viewModel.mci.value,
                    viewModel.deviceNickname.value)

                val snackBar = SnackbarUtil.make(findViewById<ConstraintLayout>(R.id.view), it)
                snackBar?.show()
            }

            viewModel.data.observe(this@ReissueCardActivity) {
                findViewById<TextView>(R.id.id_tv_msg_cobranca).text = getString(
                    R.string.msg_tarifa_segunda_via, it.reissueValue?.valorSegundaViaPlastico.toMoney())
                // The address is nullable; a null address sets an empty street line, and the
                // template on the next line renders the text null for each missing part.
                findViewById<TextView>(R.id.tv_logradouro).text = it.address?.nomeEndereco
                findViewById<TextView>(R.id.tv_municipio_cep).text = "${it.address?.nomeMunicipio} - ${it.address?.siglaUf}"
            }

            // Reports a screen view every time mci emits, tagged with the card account number held
            // by the view model.
            viewModel.mci.observe(this@ReissueCardActivity) { mci ->
                sendScreenToPiwik(activityPath, activityTitle, mci, viewModel.deviceNickname.value,
                    linkedMapOf("cardAccountNumber" to viewModel.cardAccountNumber.toString()))
            }
        }
    }
}
