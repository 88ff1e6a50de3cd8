/*
 * Shows one received consent authorization, passed in through the intent, and lets the user
 * revoke, alter or renew it. onCreate reads the authorization and the active flag. subscribe then
 * starts two view-model loads, one for the consent detail and one for summarized personal data,
 * and observes their results. Alter and renew need both results, so their buttons appear only
 * after both observers have fired, in either order. Each action first opens a confirmation sheet
 * whose callback shows the loading overlay and calls the view model. The matching success observer
 * then shows a sheet that finishes the activity, and any error shows a snackbar.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.clearTimeStamp
import br.com.bb.oewallet.extension.convertDpToPx
import br.com.bb.oewallet.http.response.AutorizacaoResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.DetalharRecebidoResponse
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ConsentimentoRecebidoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.activity_open_banking_detalhar_recebido_consentimento.*
import org.joda.time.LocalDate
import org.joda.time.Months
import java.text.SimpleDateFormat

class OpenBankingDetalharRecebidoConsentimentoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The delegate resolves lazily through factory on first access, so that first access must come
     * after factory is injected.
     */
    val viewModel: ConsentimentoRecebidoViewModel by viewModels { factory }

    /**
     * Set by the summarized-data observer; its CPF code is needed by the alter and renew calls.
     */
    private lateinit var dadosResumidosResponse: DadosResumidosResponse
    /**
     * Set by the detail observer; the isInitialized checks on this field and the one above tell
     * which load has already arrived.
     */
    private lateinit var detalharRecebidoResponse: DetalharRecebidoResponse
    private lateinit var autorizacaoResponse: AutorizacaoResponse
    /**
     * Controls whether any action button is shown; a missing extra leaves it false, so the screen
     * is read-only.
     */
    private var ativo: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_banking_detalhar_recebido_consentimento)
        // The toolbar title and every view-model call use this authorization, so it must be read
        // before setupToolbar and subscribe.
        autorizacaoResponse = this.intent?.getParcelableExtra<AutorizacaoResponse>("Autorizacao")!!
        ativo = this.intent?.getBooleanExtra("Ativo", false) ?: false

        setupToolbar()
        subscribe()
        setListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = autorizacaoResponse.nomeMarcaParticipanteOpenbanking
        }
    }

    private fun subscribe() {
        // The overlay stays up until the detail arrives or an error is reported.
        viewLoading.visibility = View.VISIBLE
        // Both requests start before the observers are registered; LiveData hands its latest value
        // to an observer once the activity is started, so early results are not missed.
        viewModel.detalharRecebido(autorizacaoResponse)
        viewModel.getDadosResumidos()

        viewModel.detalheRecebido.observe(this, Observer {
            this.detalharRecebidoResponse = it

            tvReceptoraDetalhar.text = autorizacaoResponse.nomeMarcaParticipanteOpenbanking
            tvFinalidadeDetalhar.text = autorizacaoResponse.nomeTipoFinalidadeCompartilhamento

            // Timestamps are cleaned into a date immediately followed by the time
            val format = SimpleDateFormat("yyyy-MM-ddHH:mm:ss")
            val dataInicio = format.parse(it.timestampCriacaoAutorizacao.clearTimeStamp())
            val dataPrazo = format.parse(it.timestampValidadeAutorizacao.clearTimeStamp())

            tvDataDetalhar.text = SimpleDateFormat(
                "dd/MM/yy - HH:mm"
            ).format(dataInicio)
            // Only whole months are counted: from the 15th of one month to the 14th three months
            // later gives 2.
            tvPrazoDetalhar.text =
                Months.monthsBetween(LocalDate(dataInicio), LocalDate(dataPrazo)).months.toString()+ " meses"

            carregaViewsDinamicas(it)

            if(ativo) {
                btnRevogar.visibility = View.VISIBLE
                // Alter and renew are shown here only if the personal data came first; otherwise
                // the personal-data observer shows them.
                if (::dadosResumidosResponse.isInitialized) {
                    btnAlterar.visibility = View.VISIBLE
                    btnRenovar.visibility = View.VISIBLE
                }
            }
            viewLoading.visibility = View.GONE
        })

        viewModel.dadosResumidos.observe(this, Observer {
            this.dadosResumidosResponse = it
            // Padding restores leading zeros lost by the numeric field, so 1234567890 is shown as
            // 01234567890.
            tvCpfDetalhar.text = "CPF: " + it.codigoCpfCadastroNacPessoasJuridicas.toString().padStart(11, '0')
            tvNomeDetalhar.text = it.textoNome
            // Mirrors the check in the detail observer, covering the case where the personal data
            // arrives last.
            if (ativo && ::detalharRecebidoResponse.isInitialized) {
                btnAlterar.visibility = View.VISIBLE
                btnRenovar.visibility = View.VISIBLE
            }
        })

        // Each success observer follows the same pattern: hide the overlay, then show a sheet
        // whose callback closes this screen.
        viewModel.revogar.observe(this, Observer {
            viewLoading.visibility = View.GONE
            RevogarSucessoBottomSheetFragment{
                this.finish()
            }.show(supportFragmentManager, "RevogarSucessoBottomSheetFragment")
        })

        viewModel.alterar.observe(this, Observer {
            viewLoading.visibility = View.GONE
            AlterarSucessoBottomSheetFragment{
                this.finish()
            }.show(supportFragmentManager, "AlterarSucessoBottomSheetFragment")
        })

        viewModel.renovar.observe(this, Observer {
            viewLoading.visibility = View.GONE
            RenovarSucessoBottomSheetFragment{
                this.finish()
            }.show(supportFragmentManager, "RenovarSucessoBottomSheetFragment")
        })

        viewModel.errorEvent.observe(this, Observer {
            // SnackbarUtil.make may return null, and in that case no message is shown.
            SnackbarUtil.make(scrollView, it)?.show()
            viewLoading.visibility = View.GONE
        })
    }

    /**
     * For each category, this adds a bold 16sp title with a 24dp top margin, then a 1dp separator
     * line with an 8dp margin, then one 14sp "nome: descricao" line per grouping with a 16dp
     * margin.
     */
    private fun carregaViewsDinamicas(it: DetalharRecebidoResponse) {
        for(item in it.listaCategoria){
            val autoriza = TextView(this)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = 24f.convertDpToPx(resources)
            autoriza.layoutParams = params
            autoriza.setTextSize(16f)
            autoriza.setTypeface(autoriza.typeface, Typeface.BOLD)
            autoriza.text = item.nome
            llFinalidades.addView(autoriza)
            // The separator is inflated against llFinalidades without attaching it; addView
            // attaches it after its size is replaced with full width and 1dp height.
            llFinalidades.addView(layoutInflater.inflate(R.layout.line_separator, llFinalidades, false).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f.convertDpToPx(resources)
                ).apply {
                    topMargin = 8f.convertDpToPx(resources)
                }
            })

            for(agrup in item.listaAgrupamentos){
                val agrupamento = TextView(this)
                val paramsAgrupamento = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                paramsAgrupamento.topMargin = 16f.convertDpToPx(resources)
                agrupamento.layoutParams = paramsAgrupamento
                agrupamento.setTextSize(14f)
                agrupamento.text = agrup.nome + ": " + agrup.descricao
                llFinalidades.addView(agrupamento)
            }
        }
    }

    private fun setListeners() {

        btnRevogar.setOnClickListener {
            // The lambda runs only when the user confirms in the sheet.
            RevogarMensagemBottomSheetFragment{
                viewLoading.visibility = View.VISIBLE
                viewModel.revogarRecebido(autorizacaoResponse,detalharRecebidoResponse)
            }.show(supportFragmentManager, "RevogarMensagemBottomSheetFragment")
        }

        btnAlterar.setOnClickListener {
            AlterarMensagemBottomSheetFragment{
                viewLoading.visibility = View.VISIBLE
                // Altering sends the consent detail together with the CPF code from the summarized
                // data.
                viewModel.alterarRecebido(
                    autorizacaoResponse,
                    detalharRecebidoResponse,
                    dadosResumidosResponse.codigoCpfCadastroNacPessoasJuridicas
                )
            }.show(supportFragmentManager, "AlterarMensagemBottomSheetFragment")
        }

        btnRenovar.setOnClickListener {
            RenovarMensagemBottomSheetFragment{
                viewLoading.visibility = View.VISIBLE
                // Renewing needs only the authorization and the CPF code, not the consent detail.
                viewModel.renovarRecebido(autorizacaoResponse, dadosResumidosResponse.codigoCpfCadastroNacPessoasJuridicas)
            }.show(supportFragmentManager, "RenovarMensagemBottomSheetFragment")
        }
    }
}
