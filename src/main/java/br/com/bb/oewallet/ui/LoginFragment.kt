package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.DeviceId
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("LogNotTimber")
abstract class LoginFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory


    /**
     * Throws unless the fragment is attached to a LoginActivity; every helper below depends on
     * this cast.
     */
    protected val loginActivity get() = requireActivity() as LoginActivity


    protected fun startLoginByWallet(loginData: LoginData) {
        loginActivity.startLoginByWallet(loginData)
    }

    protected fun loading(isLoading: Boolean) {
        loginActivity.loading(isLoading)
    }

    /**
     * Only suppresses the lint warning here. The lookup itself is done by DeviceId.get.
     */
    @SuppressLint("HardwareIds")
    protected fun getDeviceId() = DeviceId.get(requireContext())

    protected fun startLoginByCard() {
        // No-op
    }


    abstract fun clearPassword()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read from LoginActivity's companion, so it is shared state rather than per-fragment;
        // null or 0 means no error to show.
        val resultCode: Int? = LoginActivity.resultCode

        // Any nonzero code shows the alert each time this fragment's view is created.
        if (resultCode != null && resultCode != 0) {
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
                            // The tutorial opens after OK only when an app-to-app account or card
                            // login is pending; the two checks are independent.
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


    fun login() {
        // A null or empty device id stops the login here, logged only, with no message to the
        // user; doLogin never runs without one.
        if (getDeviceId().isNullOrEmpty()) {
            Timber.e("idDispositivo == null")
            return
        }
        doLogin()
    }

    abstract fun doLogin()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the tutorial started with RC_TUTORIAL_TAA. OK with login data continues
            // the wallet login, and OK without the extra does nothing.
            RC_TUTORIAL_TAA -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<LoginData>("EXTRA_LOGIN_DATA_TUTORIAL_TAA")?.let {
                        startLoginByWallet(it)
                    }
                } else {
                    // Any result other than OK, including a cancel, clears the typed password.
                    clearPassword()
                }
            }
        }
    }

    /**
     * Codes 1000, 2000, 3000 and 4000 each have their own message; any other value, null included,
     * gets the generic one.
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
                // The dialog is dismissed before moving on to the orientation screen.
                startActivityOrientacoes()
            }.show()
    }

    private fun startActivityOrientacoes() {
        // No-op
    }

    companion object {
        /**
         * Must match the request code used when starting the tutorial for a result, or
         * onActivityResult ignores it.
         */
        val RC_TUTORIAL_TAA = 10
    }
}
