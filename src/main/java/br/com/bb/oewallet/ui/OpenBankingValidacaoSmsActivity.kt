/*
 * Validation SMS screen that chooses which fragment fills fl_main_open_banking from the phone list
 * loaded by the view model. onCreate sets the layout and toolbar, then subscribe() triggers
 * findTelefones and observes telefones and mci. A null or empty list shows
 * SemCelularOpenBankingFragment, while one or more phones shows ListaCelularesOpenBankingFragment.
 * Each mci emission reports this screen to tracking together with the device nickname.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.OpenBankingValidacaoSmsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_open_banking_validacao_sms.*

class OpenBankingValidacaoSmsActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel by viewModels<OpenBankingValidacaoSmsViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_open_banking_validacao_sms)

        setupToolbar()
        subscribe()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.openbanking)
        }
    }

    private fun subscribe() {
        viewModel.apply {
            // The load is triggered before observing; an observer registered with this activity
            // receives the latest value once the activity is started, so the result is not lost.
            findTelefones()
            telefones.observe(this@OpenBankingValidacaoSmsActivity) { models ->
                if(models != null ) {
                    // Example: 0 phones goes to the no-phone fragment, while 1 or 3 phones both go
                    // to the list fragment, since the last two branches run the same call.
                    when {
                        models.size == 0 -> {
                            startSemCelularOpenBankingFragment()
                        }
                        models.size == 1 -> {
                            startListaCelularesOpenBankingFragment()
                        }
                        else -> {
                            startListaCelularesOpenBankingFragment()
                        }
                    }
                }else{
                    startSemCelularOpenBankingFragment()
                }
            }

            // deviceNickname.value is read at the moment mci emits, so it is whatever that value
            // holds then, including null if it has not been set.
            mci.observe(this@OpenBankingValidacaoSmsActivity, Observer { mci ->
                sendScreenToPiwik(activityPath, "Transmissão Consentimento", mci, viewModel.deviceNickname.value)
            })
        }
    }

    // replace() removes any fragment already in fl_main_open_banking, so each telefones emission
    // leaves a single fragment in it.
    fun startSemCelularOpenBankingFragment(){
        val fragment = SemCelularOpenBankingFragment()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fl_main_open_banking, fragment, SemCelularOpenBankingFragment::class.java.name)
            .commit()
    }

    // Same transaction as the no-phone case, tagged with the class name so the fragment can be
    // found by tag; commit() is applied asynchronously.
    private fun startListaCelularesOpenBankingFragment(){
        val fragment = ListaCelularesOpenBankingFragment()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fl_main_open_banking, fragment, ListaCelularesOpenBankingFragment::class.java.name)
            .commit()
    }
}
