/*
 * Hosts the e-mail term flow as fragments swapped inside this activity with a fade animation. The
 * extra read in showBanner picks the first screen: the presentation, with the action bar hidden,
 * or the e-mail list. Options, new e-mail and success screens are pushed as forward steps. The up
 * button goes back one step, except on the success screen, where it returns to the root.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaEmail

class TermoEmailActivity : BaseActivity() {

    private val showBanner: Boolean by lazy {
        // A missing extra counts as false, so the flow then opens directly on the e-mail list.
        intent.getBooleanExtra("show_barner_extra", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_termo_email)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        if (showBanner) startApresentacao() else startEmails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // From the success screen, up returns to the root instead of to the step that led
                // there.
                if (fragmentCurrent == null || fragmentCurrent !is SucessoFragment) {
                    onBackPressed()
                } else {
                    popToRoot()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun startApresentacao() {
        supportActionBar?.hide()
        startFragment(TermoEmailApresentacaoFragment.newInstance())
    }

    fun startOpcoes(){
        startFragment(TermoEmailOpcoesFragment.newInstance(), true)
    }

    /**
     * The optional email is handed as is to the registration fragment, and is null by default.
     */
    fun startNovo(email: RespostaEmail? = null){
        startFragment(
            TermoEmailCadastroFragment.newInstance(email),
            true
        )
    }

    fun startEmails(){
        startFragment(TermoEmailFragment.newInstance())
    }

    /**
     * Message, title and shouldVoltarTelaAnterior are forwarded to SucessoFragment, which is
     * pushed as a forward step.
     */
    fun startSucess(fragment: BaseFragment, message: String, title: String = "", shouldVoltarTelaAnterior: Boolean = true) {
        startFragment(
            SucessoFragment.newInstance(
                message,
                title,
                shouldVoltarTelaAnterior
            ), isForward = true
        )
    }

    /**
     * Each fragment is keyed by its own getFragmentTag, and isForward defaults to false for the
     * entry screens.
     */
    private fun startFragment(fragment: BaseFragment, isForward: Boolean = false) {
        replace(
            fragment,
            fragment.getFragmentTag(),
            isForward,
            CustomAnimation(
                R.anim.fade_in,
                R.anim.fade_out
            )
        )
    }
}
