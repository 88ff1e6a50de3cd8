/*
 * Shows the details of a benefit coupon passed in the launching intent: its name, validity,
 * description, image, an HTML list of steps, and either a copyable coupon code or usage
 * instructions. onCreate fills the views once from that extra and wires the listeners. onStart
 * then asks the view model for the mci, and the observer registered in subscribe reports a screen
 * view with it each time it is emitted.
 */
package br.com.bb.oewallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.extension.setImageFromUrl
import br.com.bb.oewallet.http.response.DadosRespostaDetalharBeneficiosCliente
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.TicketDetailedViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_ticket_detailed.*

class TicketDetailedActivity : BaseActivity() {
    @Inject lateinit var factory: ViewModelFactory
    // Created lazily on first access, so factory must already be injected by then.
    private val viewModel: TicketDetailedViewModel  by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_detailed)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setupToolbar()
        // If the extra is missing, every coupon view keeps its layout defaults.
        intent.getParcelableExtra<DadosRespostaDetalharBeneficiosCliente>("EXTRA_CUPOM_DETALHADO")?.apply {
            tv_value.text = selecionado.nomeBeneficio
            tv_validade.text = getString(R.string.valido_ate, this.dataFimVigenciaBeneficio)
            tv_descricao.text = this.textoDescricaoBeneficio
            img_background.setImageFromUrl("https://wallet.example/mbp-server/cupons/${this.selecionado.codigoBeneficio}/image")
            // getDescriptionCupom removes the first attribute from listaAtributo in place. It
            // throws if that list is empty.
            tv_description_completed.loadData(getDescriptionCupom(this),"text/html", "UTF-8")
            // A null or empty code shows the instructions block. Any other value shows the code
            // block with the copy action.
            if (codigoCupomBeneficioCliente.isNullOrEmpty()){
                // This runs after the removal above, so index 0 is the originally second
                // attribute. A missing entry renders as empty text.
                tv_instructions.text = HtmlCompat.fromHtml((listaAtributo.getOrNull(0)?.textoStepUtilizacaoBeneficio ?: "").toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                // Needed so that links inside the HTML instructions respond to taps.
                tv_instructions.movementMethod = LinkMovementMethod.getInstance()
                ll_body_cupom.visibility = View.GONE
                ll_body_instructions.visibility = View.VISIBLE
            }else{
                ll_body_cupom.visibility = View.VISIBLE
                ll_body_instructions.visibility = View.GONE
                tv_code_cupom.text = codigoCupomBeneficioCliente
            }
        }

        tv_copy.setOnClickListener {
            ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
                // Copies the code currently shown in tv_code_cupom.
                setPrimaryClip(ClipData.newPlainText(getString(R.string.codigo_barras), tv_code_cupom.text))
            }
            SnackbarUtil.make(ll_body, ErrorResource.Snackbar.info(
                    getString(R.string.msg_codigo_sucesso), 0)
            )?.show()
        }

        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just once, so the screen view may be reported again after
        // returning to this screen.
        viewModel.getMci()
    }

    private fun subscribe() {
        viewModel.mci.observe(this, Observer {
            sendScreenToPiwik(activityPath, "Detalhes do Cupom", it, viewModel.deviceNickname.value)
        })
    }

    // Drops the first attribute and renders the remaining steps as an HTML list
    private fun getDescriptionCupom(itemVoucher: DadosRespostaDetalharBeneficiosCliente): String {
        itemVoucher.listaAtributo.removeAt(0)
        // Each step becomes a list item joined by "</br>". For example, steps A and B give
        // "<ul><li>A</li></br><li>B</li></ul>".
        return "<ul>" + itemVoucher.listaAtributo.joinToString(separator = "</br>") { "<li>${it.textoStepUtilizacaoBeneficio}</li>" } + "</ul>"
    }

    private fun setupToolbar() {
        ic_back.setOnClickListener {
            onBackPressed()
        }
    }

}
