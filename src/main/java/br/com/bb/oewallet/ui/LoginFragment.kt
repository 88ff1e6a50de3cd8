/*
 * Base for the login screens hosted by LoginActivity: it forwards navigation, loading and wallet
 * login to that activity and leaves the actual login to subclasses through doLogin, clearPassword
 * and loginAppToApp. When a device is not released, goAppToAppBB either opens the bank app or
 * falls back to the QR code tutorial. If it opens the bank app, it stores a pending
 * RequisicaoLiberarAppToApp. onActivityResult then fills in the returned token and hands the
 * request to loginAppToApp. The tutorial's result either starts the wallet login or clears the
 * password. On view creation, an error code left in LoginActivity.resultCode is shown as a dialog.
 */
package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.bb.android.reactnative.id.IdManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.response.EstadoCarteira
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("LogNotTimber")
abstract class LoginFragment : DaggerFragment() {

    /**
     * Dagger fills this before the fragment is used; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The defaults here are empty values (an empty string or 0), and subclasses override title,
     * icon and fragmentTag.
     */
    open val title: String
        get() = ""

    open val icon: Int
        get() = 0

    open val fragmentTag: String
        get() = ""

    /**
     * Nickname typed for this device on the last login attempt; sent again with later logins.
     */
    var apelido: String = ""

    /**
     * Filled when the bank app is opened for the device release; the token it returns completes
     * it.
     */
    private var liberarAppToApp: RequisicaoLiberarAppToApp? = null

    /**
     * Throws if the fragment is not attached, or throws a ClassCastException if its host is not a
     * LoginActivity.
     */
    protected val loginActivity get() = requireActivity() as LoginActivity


    protected fun startLoginByWallet(loginData: LoginData) {
        loginActivity.startLoginByWallet(loginData)
    }

    protected fun loading(isLoading: Boolean) {
        loginActivity.loading(isLoading)
    }

    /**
     * Only suppresses the lint warning here. The id itself is kept by IdManager.
     */
    @get:SuppressLint("HardwareIds")
    protected val deviceId: String? get() = IdManager.getInstance().id

    protected fun startLoginByCard() {
        loginActivity.showLoginFragment(LoginByCardFragment())
    }

    protected fun startLoginByAccount() {
        loginActivity.showLoginFragment(LoginByAccountFragment())
    }

    /**
     * A new wallet, or one whose password was forgotten, gets its password created before the
     * wallet login.
     */
    protected fun startCreateWalletPasswordFragment(loginData: LoginData) {
        val fragment = CreateWalletPasswordFragment.newInstance(
            loginData,
            loginData.wallet.estadoCarteira == EstadoCarteira.ESQUECEU_SENHA
        )
        loginActivity.showLoginFragment(fragment)
    }

    /**
     * The device is not released for this client: offers the release through the bank app when
     * it is installed and allowed, otherwise opens the QR code release tutorial.
     */
    protected fun goAppToAppBB(mci: Int, holder: Int, apelido: String) {
        // The mci is sent as a string while holder stays an Int, and deviceId may be null.
        val intent = Intent(APP_TO_APP_DEVICE_AUTHORIZATION).apply {
            putExtra("mci", mci.toString())
            putExtra("holder", holder)
            putExtra("deviceId", deviceId)
            putExtra("deviceType", APP_TO_APP_DEVICE_TYPE)
            putExtra("appName", getString(R.string.app_full_name))
        }
        // All three checks must pass. Holder must be positive, an activity must resolve the
        // action, and the app must hold the permission of the same name. With holder 0 the
        // tutorial opens at once.
        val canUseBankApp = holder > 0 &&
                intent.resolveActivity(requireContext().packageManager) != null &&
                ContextCompat.checkSelfPermission(requireContext(), APP_TO_APP_DEVICE_AUTHORIZATION) == PackageManager.PERMISSION_GRANTED
        if (!canUseBankApp) {
            startTutorial(apelido)
            return
        }
        AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            .setTitle(R.string.atencao)
            .setMessage(R.string.mensagem_app_to_app)
            .setPositiveButton(R.string.logar_bb) { _, _ ->
                liberarAppToApp = RequisicaoLiberarAppToApp(
                    codigoClienteAutorizadoTransacao = mci,
                    codigoTitularidade = holder,
                    codigoEquipamento = deviceId ?: "",
                    codigoToken = ""
                )
                // The request is stored with an empty token before launching, so that
                // onActivityResult can complete it. If launching throws, the tutorial opens
                // instead.
                try {
                    startActivityForResult(intent, RC_APP_TO_APP)
                } catch (e: Exception) {
                    startTutorial(apelido)
                }
            }
            .setNegativeButton(R.string.liberar_taa) { _, _ -> startTutorial(apelido) }
            .show()
    }

    /**
     * Error of the device release; either way the user can still release it by QR code.
     */
    protected fun dialogErroAppToApp(message: String) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            .setTitle(R.string.erro)
            .setMessage(message)
            .setPositiveButton(R.string.liberar_taa) { _, _ -> startTutorial(apelido) }
            .setNegativeButton(R.string.cancelar, null)
            .show()
    }

    /**
     * The tutorial is started for a result under RC_TUTORIAL_TAA, so onActivityResult decides what
     * follows it.
     */
    private fun startTutorial(apelido: String) {
        startActivityForResult(IntentHelper.tutorialActivity(requireContext(), apelido), RC_TUTORIAL_TAA)
    }

    /**
     * Logs in again once the bank app has released the device. The wallet login never asks for
     * the release, so by default there is nothing to repeat.
     */
    open fun loginAppToApp(liberarApp: RequisicaoLiberarAppToApp) {
    }


    abstract fun clearPassword()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LoginActivity holds this code for every login fragment. A null or 0 code shows nothing,
        // and any other code shows the mapped message.
        val resultCode: Int? = LoginActivity.resultCode

        if (resultCode != null && resultCode != 0) {
            // No dialog is shown if the fragment has no context. Inside apply, this is the
            // Context, which is why startActivity needs this@LoginFragment.
            context?.apply {
                AlertDialog.Builder(
                    this,
                    R.style.AlertDialog
                )
                    .setTitle(R.string.lbl_title_dialog_alert)
                    .setMessage(
                        getErrorMessageByResultCode(
                            resultCode
                        )
                    )
                    .setPositiveButton(
                        android.R.string.ok
                    ) { di, _ ->
                        if (LoginActivity.loginAccountAppToApp != null) {
                            // One tutorial is started for each of loginAccountAppToApp and
                            // loginCardAppToApp that is set, so two open when both are set. The
                            // tutorial runs without a result and with an empty nickname.
                            this@LoginFragment.startActivity(
                                IntentHelper.tutorialActivity(
                                    this, ""
                                )
                            )
                        }
                        if (LoginActivity.loginCardAppToApp != null) {
                            this@LoginFragment.startActivity(
                                IntentHelper.tutorialActivity(
                                    this, ""
                                )
                            )
                        }
                        di.dismiss()
                    }
                    .show()
            }
        }
    }


    /**
     * A null or empty device id only logs an error and skips doLogin, and the user sees nothing.
     */
    fun login() {
        if (deviceId.isNullOrEmpty()) {
            Timber.e("idDispositivo == null")
            return
        }
        doLogin()
    }

    abstract fun doLogin()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the bank app: code 0 carries the release token, other codes an error.
            RC_APP_TO_APP -> {
                if (data == null) {
                    // A missing result Intent still produces an error dialog, using a fixed
                    // placeholder text and code -1.
                    dialogErroAppToApp(getString(R.string.mensagem_erro_app_to_app, "Inválido", -1))
                    return
                }
                // A missing code extra reads as -9 and falls to the generic error branch.
                val code = data.getIntExtra("code", -9)
                val response = data.getStringExtra("data")
                when (code) {
                    // Code 0 is ignored when no request is pending. A missing data string gives an
                    // empty token.
                    0 -> liberarAppToApp?.let {
                        it.codigoToken = response ?: ""
                        loginAppToApp(it)
                    }
                    // Code 906 uses its own message text. Other codes put the returned data string
                    // into the message, and that string may be null.
                    906 -> dialogErroAppToApp(getString(R.string.mensagem_erro_app_to_app, getString(R.string.msg_error_app_to_app_906), code))
                    else -> dialogErroAppToApp(getString(R.string.mensagem_erro_app_to_app, response, code))
                }
            }
            RC_TUTORIAL_TAA -> {
                // RESULT_OK with login data starts the wallet login, while RESULT_OK without data
                // does nothing. Any other result clears the typed password.
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<LoginData>("EXTRA_LOGIN_DATA_TUTORIAL_TAA")?.let {
                        startLoginByWallet(it)
                    }
                } else {
                    clearPassword()
                }
            }
        }
    }

    /**
     * Each known code maps to its own string, and any other code, including null, maps to the
     * generic message.
     */
    private fun getErrorMessageByResultCode(resultCode: Int?): Int {

        return when (resultCode) {
            1000 -> R.string.msg_error_app_to_app_1000
            2000 -> R.string.msg_error_app_to_app_2000
            3000 -> R.string.msg_error_app_to_app_3000
            4000 -> R.string.msg_error_app_to_app_4000
            else -> R.string.msg_error_app_to_app_XXXX
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun showDialogMsg() {
        // Builds the blocked-device dialog from dialog_msg. Safe calls skip any view the layout
        // lacks, and the positive button dismisses the dialog before calling
        // startActivityOrientacoes.
        AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
            .setTitle("")
            .setView(
                LayoutInflater
                    .from(requireContext()).inflate(R.layout.dialog_msg, null)?.apply {
                        findViewById<AppCompatImageView>(R.id.imgIcon)?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.bt_orientation
                            )
                        )
                        findViewById<AppCompatTextView>(R.id.title)?.setText(R.string.aparelho_bloqueado)
                        findViewById<AppCompatTextView>(R.id.message)?.setText(R.string.msg_aparelho_bloqueado)
                        findViewById<AppCompatTextView>(R.id.txtOrientation)?.setText(R.string.orientacao_exterior)
                    })
            .setNegativeButton(android.R.string.ok) { di, _ ->
                di.dismiss()
            }.setPositiveButton(R.string.orientacoes) { di, _ ->
                di.dismiss()
                startActivityOrientacoes()
            }.show()
    }

    private fun startActivityOrientacoes() {
        // No-op
    }

    /**
     * The two request codes tell the results apart in onActivityResult. RC_TUTORIAL_TAA is public
     * but not const.
     */
    companion object {
        val RC_TUTORIAL_TAA = 10

        private const val RC_APP_TO_APP = 128
        private const val APP_TO_APP_DEVICE_AUTHORIZATION = "br.com.bb.android.intent.action.DEVICE_AUTHORIZATION"
        private const val APP_TO_APP_DEVICE_TYPE = 15
    }
}
