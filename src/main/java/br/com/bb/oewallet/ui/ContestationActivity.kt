/*
 * Runs the contestation flow for one transaction. It reads a Receipt from the launching intent,
 * fills the purchase header, stores the receipt on the shared ContestationViewModel and calls
 * next(1). After that the activity only reacts to the view model. The particularity, disagreement,
 * reissue, security code and lock LiveData each swap in a matching fragment through
 * replaceFragment. The loading, success and error LiveData drive the progress bar, the success
 * screen and error handling. Every observer is registered only when a receipt is present.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResourceObserver
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.categoryImageRes
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.viewmodel.ContestationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_contestation.*
import org.threeten.bp.format.DateTimeFormatter

class ContestationActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    internal val viewModel: ContestationViewModel by viewModels { factory }
    /**
     * This is null when the intent or the extra is missing. In that case onCreate only sets the
     * layout and the toolbar, and no flow starts.
     */
    private val receipt by lazy { intent?.getParcelableExtra<Receipt?>("EXTRA_RECEIPT") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contestation)
        setupToolbar()

        receipt?.let {
            // comprovante may be null, so every read inside this block is null-safe. Inside the
            // block, "it" still means the receipt, while "this" is the comprovante.
            with(it.comprovante ) {
                tv_nome_compra.text = this?.textoHistoricoTransacao
                tv_data_compra.text = it.transactionDate?.let {
                    // Gives the abbreviated weekday, a two-digit day, the abbreviated month, the
                    // year, then the hour without padding, the minutes and a literal "h". All of
                    // these use the default locale.
                    it.format(DateTimeFormatter.ofPattern("E, dd MMM yyyy, H:mm'h'"))
                }
                tv_valor.text = this?.valorTransacao?.toMoney()
                this?.also { transaction ->
                    iv_categoria.setImageResource(transaction.categoryImageRes())
                }
            }

            // The receipt is stored on the view model so that fragments which take it through
            // activityViewModels can read the same receipt.
            viewModel.receipt = it
            // The observers are registered after this call. LiveData still hands each new observer
            // its latest value once the activity is active.
            viewModel.next(1)

            //particularidade
            viewModel.particularityList.observe(this) { lista ->
                //codigos 16 e 11 seguem direto, sem o cliente escolher o motivo
                if (lista.size > 0 && lista.get(0).codigoParticularidadeMotivoOcorrencia == 16) {
                    // When the first item has code 16, its request is added at once and no reason
                    // screen is shown. This holds for any list length.
                    viewModel.addParam(
                            lista[0].toRequisicaoListaTabelaOrdemVerificacao(),
                            lista[0].numeroProximoOrdemGrupo)
                } else if (lista.size == 2 && lista.get(1).codigoParticularidadeMotivoOcorrencia == 11) {
                    // This branch needs exactly two items. For example, [code 3, code 11] lands
                    // here, while a single [code 11] or an empty list falls through to the
                    // reason-selection fragment.
                    viewModel.addParam(
                            lista[1].toRequisicaoListaTabelaOrdemVerificacao(),
                            lista[1].numeroProximoOrdemGrupo)
                } else {
                    //> o cliente deve selecionar a razao da contestacao
                    replaceFragment(
                            fragment = ContestationFragment.newInstance(
                                    receipt = it,
                                    list = ArrayList(lista)
                            ),
                            tag = "ContestationFragment",
                            list = lista
                    )
                }
            }

            //discordancia
            viewModel.particularityDisagreement.observe(this) { lista ->
                replaceFragment(
                        fragment = ContestationCommercialDisagreementFragment.newInstance(
                                receipt = it,
                                list = ArrayList(lista)
                        ),
                        tag = "ContestationCommercialDisagreementFragment",
                        list = lista
                )
            }

            //reissueCard
            viewModel.reissueCard.observe(this) { lista ->
                replaceFragment(fragment = ContestationReissueCardFragment.newInstance(
                        receipt = it,
                        list = ArrayList(lista)
                ),
                        tag = "ContestationReissueCardFragment",
                        list = lista
                )
            }

            //codigo seguranca - cvv
            viewModel.securityCode.observe(this) { lista ->
                replaceFragment(
                        fragment = ContestationCvvFragment.newInstance(receipt = it,
                                list = ArrayList(lista)
                        ),
                        tag = "ContestationCvvFragment",
                        list = lista
                )
            }

            //bloquear CVV
            viewModel.lockCard.observe(this) { lista ->
                replaceFragment(
                        fragment = ContestationBloquearFragment.newInstance(
                                receipt = it,
                                list = ArrayList(lista)
                        ),
                        tag = "ContestationBloquearFragment",
                        list = lista
                )
            }

            // INVISIBLE keeps the content's layout space while the bar is shown. GONE frees the
            // bar's space once loading ends.
            viewModel.loading.observe(this) { isLoading ->
                if (isLoading) {
                    pb_loading.visibility = View.VISIBLE
                    view_conteudo.visibility = View.INVISIBLE
                } else {
                    pb_loading.visibility = View.GONE
                    view_conteudo.visibility = View.VISIBLE
                }
            }

            //sucesso
            viewModel.success.observe(this) { contestacao ->
                startActivity(
                        IntentHelper.successfullContestationActivity(
                                applicationContext,
                                contestacao.numeroAtendimentoOcorrencia
                        )
                )
            }

            // mci and url are read only once, here, so later changes to them do not reach this
            // observer.
            viewModel.error.observe(this, ErrorResourceObserver(this, viewModel.mci.value, viewModel.url.value))
        }
    }

    /**
     * Replaces the container's content with the tagged fragment and its slide animations. A
     * back-stack entry, named from the tag plus the list's text form, is added only once
     * incomingParams holds at least one item. incomingParams must already hold a value, or the !!
     * throws.
     */
    internal fun replaceFragment(fragment: Fragment, tag: String, list: List<RespostaListaTabelaOrdemVerificacao?>) {
        val ft = supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right)
        ft.replace(R.id.container, fragment, tag)
        if (viewModel.incomingParams.value!!.size > 0) {
            ft.addToBackStack("$tag:$list")
        }
        ft.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
