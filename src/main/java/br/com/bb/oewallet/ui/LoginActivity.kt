/*
 * Hosts the login flow, swapping login forms in one container and sending the user on to wallet
 * login or a payment screen. After onCreate reads the intent extras, subscribe picks the starting
 * login type from the shared companion fields and observes the view model. loginType changes
 * choose a form, and loginData results either show a blocked-card message or go to
 * startLoginByWallet. Forms call back into loading to block touches during work, and a granted
 * permission result forwards to the current form's login.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.extension.hide
import br.com.bb.oewallet.extension.show
import br.com.bb.oewallet.http.response.EstadoCarteira
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.Login
import br.com.bb.oewallet.viewmodel.LoginByAccountViewModel
import br.com.bb.oewallet.viewmodel.LoginByCardViewModel
import br.com.bb.oewallet.viewmodel.LoginViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_login.*
import timber.log.Timber
import javax.inject.Inject

class LoginActivity : DaggerAppCompatActivity() {

    /**
     * Filled in by Dagger during super.onCreate, so the viewModels delegate below may only be read
     * after that call.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Companion fields are shared by every instance of this activity and outlive it, so a value
     * set here still applies to the next login screen created.
     */
    companion object {
        var loginAccountAppToApp: LoginByAccountViewModel.LoginAccountAppToApp? = null
        var loginCardAppToApp: LoginByCardViewModel.LoginCardAppToApp? = null
        var resultCode: Int? = null
            private set
    }

    private val viewModel: LoginViewModel by viewModels { factory }

    /**
     * Empty means no payment integration; any non-empty text diverts wallet login to
     * GPayVisaActivity.
     */
    private var payloadPaymentIntegration: String = ""

    /**
     * Suggested nickname of this device, shown in the login forms.
     */
    val deviceName: String
        get() = Build.MODEL

    //region Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // A missing extra becomes the empty string, so later checks only need isNotEmpty.
        payloadPaymentIntegration = intent.getStringExtra("EXTRA_INTEGRATION_PAYMENT_VISA") ?: ""
        // Login data is handed to the view model before subscribe starts observing it.
        intent.getParcelableExtra<LoginData>("EXTRA_LOGIN_DATA")?.let {
            viewModel.setupLoginData(it)
        }

        setupToolbar()
        subscribe()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu ?: return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_login, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)

    }

    //endregion

    //region Public

    fun startLoginByWallet(loginData: LoginData) {
        //TODO revisar a construção disso aqui
        if(payloadPaymentIntegration.isNotEmpty()) {
            // The payload is passed as EXTRA_TEXT, and this activity finishes so it is not left
            // underneath the payment screen.
            startActivity(Intent(this, GPayVisaActivity::class.java).apply {
                putExtra(Intent.EXTRA_TEXT, payloadPaymentIntegration)
            })
            finish()
        } else {
            // No addToBackStack is used here or in showLoginFragment, so Back leaves the activity
            // instead of returning to the previous form.
            val fragment = LoginByWalletFragment.newInstance(loginData)
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.view_container, fragment, fragment.javaClass.name)
                    .commit()
        }
    }

    //endregion

    //region Private

    /** Replaces the login screen's current form with the given one, fading between them. */
    fun showLoginFragment(fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.view_container, fragment, fragment.javaClass.name)
                .commit()
    }

    private fun subscribe() {
        viewModel.apply {
            // Account takes precedence: if both app-to-app fields are set, Card is never chosen.
            // With neither set, init runs with its default.
            when {
                loginAccountAppToApp != null -> init(Login.Account())
                loginCardAppToApp != null -> init(Login.Card())
                else -> init()
            }

            // A Wallet value with null data does nothing here.
            loginType.observe(this@LoginActivity) {
                when (it) {
                    is Login.Wallet -> it.data?.let(::startLoginByWallet)
                    is Login.Card -> showLoginFragment(LoginByCardFragment())
                    is Login.Account -> showLoginFragment(LoginByAccountFragment())
                }
            }

            loginData.observe(this@LoginActivity) {
                val estado = it.wallet.estadoCarteira
                // Only the BLOQUEADA state stops the flow; every other state continues to wallet
                // login. make may return null, in which case no message is shown.
                if (estado == EstadoCarteira.BLOQUEADA) {
                    SnackbarUtil.make(view_login_cartao, ErrorResource.Snackbar.error(getString(R.string.seu_ourocard_esta_bloqueado)))?.show()
                } else {
                    startLoginByWallet(it)
                }
            }
        }
    }

    private fun login() {
        // Precondition: the fragment in view_container must be a LoginFragment, or this cast
        // throws ClassCastException.
        val fragment = supportFragmentManager.findFragmentById(R.id.view_container) as LoginFragment
        fragment.login()
    }

    fun loading(enable: Boolean) {
        when {
            enable -> view_loading.show {
                view_loading.visibility = View.VISIBLE
                // FLAG_NOT_TOUCHABLE makes the window ignore touches while the loader is visible.
                // Each loading(true) needs a later loading(false), or the screen stays
                // unresponsive.
                window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
            else -> view_loading.hide {
                view_loading.visibility = View.GONE
                // Clearing the flag gives touch input back to the window.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    //endregion

    //region Permissions

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            91 -> {
                // An empty grantResults array means the request was interrupted, so it is treated
                // like a denial and login is not retried.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    login()
                }
            }
            else -> Timber.w("Permissão negada")
        }
    }

    //endregion
}
