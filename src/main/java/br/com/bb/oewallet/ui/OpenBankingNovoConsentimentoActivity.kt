/*
 * Starts the new consent flow. On first creation it adds the institution list fragment into the
 * frame container. Each time the view model's mci value changes, it sends a screen-view event to
 * Piwik. The view model comes from the injected factory.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle

import androidx.activity.viewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.OpenBankingNovoConsentimentoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

class OpenBankingNovoConsentimentoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Created lazily on first access in subscribe, so factory must be injected by then.
     */
    private val viewModel by viewModels<OpenBankingNovoConsentimentoViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_banking_novo_consentimento)
        setupToolbar()
        // After recreation the fragment manager restores the fragment it already holds, and adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) {
            startNovoConsentimentoListaInstituicoesFragment()
        }
        subscribe()
    }

    private fun subscribe() {
        // Each mci emission sends the event with the current deviceNickname value, which may still
        // be null.
        viewModel.mci.observe(this) { selection -> sendScreenToPiwik(
            path = activityPath,
            title = "Recepção Consentimento",
            mci = selection,
            tipoDispositivo = viewModel.deviceNickname.value
        )}
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.openbanking_trazer_dados)
        }
    }

    private fun startNovoConsentimentoListaInstituicoesFragment() {
        val frag = NovoConsentimentoListaInstituicoesFragment.newInstance()

        supportFragmentManager.beginTransaction().also {
            // Enter, exit, pop-enter and pop-exit all use the same fade animations.
            it.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            // The tag is the fragment's class name, so the fragment can later be found with
            // findFragmentByTag.
            it.add(R.id.frameLayoutOpenBankingNovoConsentimentoActivity, frag, frag::class.java.name)
            it.commit()
        }
    }
}
