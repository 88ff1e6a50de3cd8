/*
 * Shows the details of one Open Banking consent that another screen passes in as a "Consentimento"
 * parcelable extra, with optional "Revogar" and "Consulta" flags. onCreate reads the extras first,
 * because subscribe needs the consent's request code to ask ConsentimentoDetalharViewModel for the
 * details. The observers then write the loaded details, loading state, errors and revocation
 * result into the layout. The two flags decide which action buttons containerBotoes shows. The
 * revocation and error observers switch the screen into consult mode and rerun containerBotoes, so
 * the action buttons disappear.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.http.response.Consentimento
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ConsentimentoDetalharViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OpenBankingDetalharConsentimentoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The lazy delegate reads factory the first time viewModel is used, which is in subscribe
     * during onCreate, so factory must already be injected by then.
     */
    private val viewModel: ConsentimentoDetalharViewModel by viewModels { factory }

    /**
     * Set only when the intent carries a "Consentimento" extra; subscribe, onResume and the
     * observers all read it, so starting without that extra makes the first read throw.
     */
    private lateinit var mConsentimento: Consentimento
    /**
     * Ignored when mIsConsulta is true, because consult mode is checked first in containerBotoes.
     */
    private var mShowRevogar: Boolean = false
    private var mIsConsulta: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalhar_consentimento_open_banking)
        // Must come before subscribe, which reads mConsentimento.codigoUnicoSolicitacao.
        getIntentTeste()
        setupToolbar()
        subscribe()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; setOnClickListener replaces the earlier listener, so repeated
        // resumes do not stack handlers.
        containerBotoes()
        incluirTextoEncerrado()
    }

    private fun incluirTextoEncerrado() {
        // Here the state code is the Int 3 from the passed-in consent, while the revocation
        // observer checks the String "2" on the view model's result.
        if (mConsentimento.codigoEstadoSolicitacaoDado == 3) {
            findViewById<TextView>(R.id.tv_prazo_compartilhamento_revogado).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_prazo_compartilhamento_revogado).text =
                mConsentimento.textoEstadoSolicitacaoDado
        }
    }

    private fun containerBotoes() {
        // Branches are tried in order, so if both flags are true, both containers are hidden and
        // no dialog is attached.
        when {
            mIsConsulta -> {
                findViewById<LinearLayout>(R.id.container_botoes).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_revogar_transmissao).visibility = View.GONE
            }
            mShowRevogar -> {
                findViewById<LinearLayout>(R.id.container_botoes).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_revogar_transmissao).visibility = View.VISIBLE
                // In revoke-only mode the revoke dialog goes on the separate transmission button;
                // in the default branch it goes on btn_revogar together with alter and renew.
                revogarDialog(findViewById(R.id.btn_revogar_transmissao))
            }
            else -> {
                findViewById<LinearLayout>(R.id.container_botoes).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_revogar_transmissao).visibility = View.GONE
                revogarDialog(findViewById(R.id.btn_revogar))
                alterarDialog()
                renovarDialog()
            }
        }
    }

    private fun getIntentTeste() {
        if (intent?.extras?.getParcelable<Consentimento>("Consentimento") != null) {
            mConsentimento = intent.getParcelableExtra<Consentimento>("Consentimento")!!
        }
        // If extras are null, the safe call gives null and the flag keeps false; if only the key
        // is missing, getBoolean returns false.
        if (intent?.extras?.getBoolean("Revogar") != null) {
            mShowRevogar = intent.extras?.getBoolean("Revogar")!!
        }
        if (intent?.extras?.getBoolean("Consulta") != null) {
            mIsConsulta = intent.extras?.getBoolean("Consulta")!!
        }
    }

    private fun setupListeners() {
        // Reads fields through viewModel.consentimentoDetalhado.value rather than the lambda
        // argument; only the receiving client's name comes from the passed-in consent.
        viewModel.consentimentoDetalhado.observe(this, Observer {
            val cl_itens = findViewById<LinearLayout>(R.id.cl_itens)
            findViewById<TextView>(R.id.tv_cpf_identificacao).text = "CPF: ${viewModel.consentimentoDetalhado.value?.codigoChaveUsuarioExternoAtendente}"
            findViewById<TextView>(R.id.tv_nome_identificacao).text = viewModel.consentimentoDetalhado.value?.nomeUsuarioExternoAtendente
            findViewById<TextView>(R.id.tv_nome_receptora).text = mConsentimento.nomeSoftwareCliente
            // Holds the raw expiry timestamp until the parsing block below overwrites it with the
            // remaining days or the fallback text.
            findViewById<TextView>(R.id.tv_prazo_compartilhamento).text = viewModel.consentimentoDetalhado.value?.timestampExpiracaoSolicitacao
            viewModel.consentimentoDetalhado.value?.listaOcorrencia
            viewModel.consentimentoDetalhado.value?.listaOcorrencia!!
                .let {
                    it.forEach { consensentimento ->
                        when (consensentimento.codigoAgrupamento) {
                            2 -> {
                                val textView = TextView(this)
                                textView.text = consensentimento.textoDescricaoPermissaoCompartilhado
                                textView.setPadding(0, 8, 0, 4)
                                findViewById<LinearLayout>(R.id.container_dados_cartao).addView(textView)
                            }
                            7 -> {
                                val textView = TextView(this)
                                textView.text = consensentimento.textoDescricaoPermissaoCompartilhado
                                textView.setPadding(0, 8, 0, 4)
                                findViewById<LinearLayout>(R.id.container_dados_cadastro).addView(textView)
                            }
                        }
                    }
                }
            try {
                // The pattern expects year-month-day, then hour.minute after a dash, for example a
                // time part like "14.30". Text that does not match throws ParseException and the
                // fallback text is shown.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH.mm", DateUtils.LOCALE_PT_BR)
                val date = simpleDateFormat.parse(viewModel.consentimentoDetalhado.value?.timestampCriacaoSolicitacao)

                // Sets the label only when both formatted pieces are non-null. Otherwise the
                // previous text stays, and the result reads as the formatted day, " às ", then the
                // formatted time.
                if (DateUtils.formateDayMountYear(date) != null && DateUtils.formateHourMinutes(date) != null) {
                    val confirmado =
                        DateUtils.formateDayMountYear(date) + " às " + DateUtils.formateHourMinutes(date)
                    findViewById<TextView>(R.id.tv_data_confirmada).text = confirmado
                }
            } catch (parseException: ParseException) {
                findViewById<TextView>(R.id.tv_data_confirmada).text = "Data não confirmada"
            }

            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH.mm", DateUtils.LOCALE_PT_BR)
                val date =
                    simpleDateFormat.parse(viewModel.consentimentoDetalhado.value?.timestampExpiracaoSolicitacao)

                DateUtils.formateDayMountYear(date)?.let {
                    // Remaining days until the consent expires
                    val HOJE = Calendar.getInstance().time
                    val DTFIM: Date = date
                    val FINAL = DTFIM.time
                    val mesAtual = HOJE.time
                    val calculo = FINAL - mesAtual
                    val dias = TimeUnit.MILLISECONDS.toDays(calculo)
                    val expiracao = dias.toString().plus(" dias | ").plus(it)
                    findViewById<TextView>(R.id.tv_prazo_compartilhamento).text = expiracao
                }
            } catch (parseException: ParseException) {
                findViewById<TextView>(R.id.tv_prazo_compartilhamento).text = "Data não confirmada"
            }
            // Shows the item list once rendering is done, regardless of the loading observer's
            // last state.
            cl_itens.visibility = View.VISIBLE
        })

        viewModel.consentimentoRevogado.observe(this, Observer {
            // Only state "2" counts as closed. It shows the closed label, sets consult mode and
            // reruns containerBotoes, which hides both button containers.
            if (it.codigoEstadoCompartilhamentoDado == "2") {
                findViewById<TextView>(R.id.tv_prazo_compartilhamento_revogado).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_prazo_compartilhamento_revogado).setText(R.string.encerrado)
                mIsConsulta = true
                containerBotoes()
            }
        })

        // Swaps the loading overlay and the item list, so only one of them is visible at a time.
        viewModel.isLoading.observe(this, Observer {
            if (it) {
                findViewById<FrameLayout>(R.id.view_loading_consentimento_detalhar).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.cl_itens).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(R.id.view_loading_consentimento_detalhar).visibility = View.GONE
                findViewById<LinearLayout>(R.id.cl_itens).visibility = View.VISIBLE
            }
        })

        viewModel.error.observe(this, androidx.lifecycle.Observer {
            // Sends an "Erro" analytics event with the message and the view model's url, mci and
            // device nickname values before showing the snackbar.
            sendEventToPiwik("Erro", it.message, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
            SnackbarUtil.make(findViewById<LinearLayout>(R.id.cl_itens), it)?.show()
            findViewById<FrameLayout>(R.id.view_com_error_detalhar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.cl_itens).visibility = View.GONE
            // Switching to consult mode hides every action, so no revoke, alter or renew can be
            // started after a failed load.
            mIsConsulta = true
            containerBotoes()
        })
    }

    private fun subscribe() {
        // Throws if the consent has no request code. The result arrives later through
        // consentimentoDetalhado.
        viewModel.detalharTipoFinalidade(mConsentimento.codigoUnicoSolicitacao!!)
    }

    /**
     * Each click inflates the shared renew dialog layout and relabels it for revocation. Only its
     * confirm button calls revogarConsentimento, and the outcome comes back through the
     * consentimentoRevogado observer.
     */
    private fun revogarDialog(view: LinearLayout) = view.setOnClickListener {
        val dialog = BottomSheetDialog(this)
        // This local view shadows the parameter; from here on, lookups target the inflated dialog
        // layout, not the clicked button.
        val view = layoutInflater.inflate(R.layout.dialog_renovar_consentimento, null)

        view.findViewById<TextView>(R.id.tv_title).setText(R.string.openbanking_revogar_compartilhamento)
        view.findViewById<TextView>(R.id.tv_revogar).setText(R.string.openbanking_confirmar_revogacao)
        view.findViewById<TextView>(R.id.tv_oqacontecera).setText(R.string.openbanking_revogar_informativo)
        view.findViewById<TextView>(R.id.tv_atualizar).setText(R.string.openbanking_sim_revogar)
        view.findViewById<LinearLayout>(R.id.btn_manter).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.btn_atualizar).setOnClickListener {
            viewModel.revogarConsentimento(mConsentimento.codigoUnicoSolicitacao!!)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Reuses the same dialog layout with alteration texts; both buttons only dismiss the dialog
     * and start no view model call.
     */
    private fun alterarDialog() = findViewById<LinearLayout>(R.id.btn_alterar).setOnClickListener {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_renovar_consentimento, null)

        view.findViewById<TextView>(R.id.tv_title).setText(R.string.openbanking_alteracao)
        view.findViewById<TextView>(R.id.tv_revogar).setText(R.string.openbanking_alterar_compartilhamento)
        view.findViewById<TextView>(R.id.tv_oqacontecera).setText(R.string.openbanking_alterar_informativo)
        view.findViewById<TextView>(R.id.tv_atualizar).setText(R.string.openbanking_sim_alterar)
        view.findViewById<LinearLayout>(R.id.btn_manter).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.btn_atualizar).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Keeps the layout's own default texts, and like the alter dialog, both buttons only dismiss.
     */
    private fun renovarDialog() = findViewById<LinearLayout>(R.id.btn_renovar).setOnClickListener {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_renovar_consentimento, null)

        view.findViewById<LinearLayout>(R.id.btn_manter).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.btn_atualizar).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Enables the up arrow and sets a fixed title regardless of the consent's state.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "Transmitido"
        }
    }
}
