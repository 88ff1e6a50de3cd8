/*
 * Hosts the emergency-credit flow. onCreate sets up the toolbar with an up arrow and shows
 * EmergencyCreditFragment. That fragment can later call startSucess to switch to SucessoFragment.
 * Both screens go through startFragment, which replaces the current fragment using a fade
 * animation and the fragment's own tag.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import br.com.bb.oewallet.R

class EmergencyCreditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emergency_credit)
        val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow finishes the activity from the success screen. From any other
                // fragment it acts like Back.
                if (fragmentCurrent != null && fragmentCurrent is SucessoFragment) {
                    finish() //  Em sucesso, encerra a activity em vez de voltar.
                } else {
                    onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun init() {
        // Only starts the first screen, so it should run once, after the content view exists.
        startEmergencyCredit()
    }

    companion object {
        fun newIntentInstance(context: Context) =
                Intent(context, EmergencyCreditActivity::class.java)
    }

    fun startEmergencyCredit() {
        val fragment = EmergencyCreditFragment.newInstance()
        startFragment(fragment)
    }

    /**
     * Callers that pass only a message get an empty title and ocorreuFalha = true.
     */
    fun startSucess(message: String, title: String = "", ocorreuFalha: Boolean = true) {
        val fragment = SucessoFragment.newInstance(message, title, ocorreuFalha)
        // The success screen passes isStartHome = true. The first screen keeps the default, false.
        startFragment(fragment, true)
    }

    private fun startFragment(fragment: BaseFragment, isStartHome: Boolean = false) {
        val anim = CustomAnimation(R.anim.fade_in, R.anim.fade_out)
        // The tag comes from getFragmentTag, for example "emergency_credit" for the first screen.
        replace(fragment, fragment.getFragmentTag(), isStartHome, anim)
    }


}
