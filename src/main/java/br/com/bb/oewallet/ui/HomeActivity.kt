/*
 * Shows the home screen after login. onCreate inflates the layout, sets up the toolbar, wires the
 * bottom navigation only when login data came in the launching intent, and asks the view model to
 * register the notification token. The back key uses a flag that a delayed task resets, so the
 * screen is left only on a second press.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.activity.viewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.viewmodel.HomeViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    // The factory is read only when viewModel is first used, which happens in onCreate, so factory
    // must already be injected by then or the lateinit access throws.
    private val viewModel: HomeViewModel by viewModels { factory }
    // This is null when the intent has no extras or no parcel under this key; in that case
    // onCreate skips the bottom navigation setup.
    private val loginData: LoginData? by lazy {
        intent.extras?.getParcelable<LoginData>("EXTRA_LOGIN_RESPONSE")
    }

    private var doubleBackToExitPressedOnce = false

    /**
     * Plastic number of the card to show selected when the cards screens open; they clear it once
     * it is shown.
     */
    var cartaoSelecionado: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setupToolbar()
        loginData?.let { setupBottomNavigationView(it) }
        viewModel.registerNotificationTokenIfNeeded()
    }

    // A second back press within two seconds returns to the login screen in a fresh task
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            val intent = (Intent(this, LoginActivity::class.java))
            // CLEAR_TASK together with NEW_TASK removes the existing task, so this screen and
            // anything beneath it do not stay behind the login screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            // This also finishes this activity after the login screen has been started.
            super.onBackPressed()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(
            this,
            getString(R.string.msg_pressione_para_sair),
            Toast.LENGTH_SHORT
        ).show()

        // The reset runs 2000 ms later on the looper of the calling thread, so a later single
        // press shows the toast again instead of leaving.
        Handler().postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    private fun setupBottomNavigationView(data: LoginData) {
        // The listener returns true for every item id, so any tapped item is shown as selected and
        // nothing else happens.
        bottom_navigation_view.setOnNavigationItemSelectedListener { selected ->
            when (selected.itemId) {
                else -> true
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {

            setIcon(R.drawable.ic_credit_card_white_24dp)
            setDisplayHomeAsUpEnabled(false)
        }
    }

}
