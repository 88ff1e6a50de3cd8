/*
 * Shows a returning user's photo and name and lets them sign in either by typing a password or
 * through the device's biometric prompt. setupListeners wires taps to view model calls, and
 * subscribe reacts to the view model's LiveData outputs: it swaps layouts per BiometricState,
 * shows snackbars, errors, loading and a block dialog, and navigates to home or to card login.
 * Biometric callbacks run on a single-thread executor, so each one posts back to the UI thread
 * before touching views. The login data arrives through fragment arguments written by newInstance
 * under the same key that loginData reads.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResourceObserver
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.extension.asBitmap
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.BiometricState
import br.com.bb.oewallet.viewmodel.LoginByWalletViewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.util.concurrent.Executors

class LoginByWalletFragment : LoginFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wallet_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls look views up through view, which is only set once onCreateView has returned,
        // so they must run here; earlier, every safe call would quietly do nothing.
        setupListeners()
        subscribe()
    }

    /**
     * Read lazily on first access; it is null when the fragment was created without newInstance,
     * and then the photo, name and both login calls receive null.
     */
    private val loginData by lazy { arguments?.getParcelable<LoginData>("EXTRA_LOGIN_DATA") }

    private val viewModel: LoginByWalletViewModel by viewModels { factory }

    private fun setupListeners() {
        view?.findViewById<CircleImageView>(R.id.iv_foto)?.let {
            it.setImageBitmap(loginData?.photo?.asBitmap(ContextCompat.getDrawable(requireContext(), R.drawable.ic_account_circle_black_24dp)))
        }
        view?.findViewById<TextView>(R.id.tv_nome)?.let {
            it.text = loginData?.name
        }

        // This button and the enable row below both call toggleBiometricAccess; the layout changes
        // only when the resulting state reaches the biometricState observer.
        view?.findViewById<RelativeLayout>(R.id.btn_acesso_senha)?.setOnClickListener {
            viewModel.toggleBiometricAccess()
        }

        view?.findViewById<LinearLayout>(R.id.view_habilitar_biometria)?.setOnClickListener {
            viewModel.toggleBiometricAccess()
        }

        view?.findViewById<LinearLayout>(R.id.view_biometria)?.setOnClickListener {
            // Disabling the row blocks a second tap from starting another authentication; every
            // prompt callback re-enables it, and so does the catch block when authenticate or
            // build throws.
            it.isEnabled = false
            try {
                prompt?.authenticate(biometricPrompt.build())
            } catch (e: Exception) {
                it.isEnabled = true
                e.printStackTrace()
            }
        }

        view?.findViewById<LinearLayout>(R.id.btn_esqueci_senha)?.setOnClickListener {
            // The confirmation dialog is offered only when login data exists; confirming calls
            // forgotPassword, and declining just dismisses the dialog.
            loginData?.let {
                AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.esqueci_minha_senha)
                    .setMessage(R.string.msg_esquecer_senha)
                    .setPositiveButton(R.string.autenticar) { _, _ ->
                        viewModel.forgotPassword()
                    }
                    .setNegativeButton(R.string.agora_nao) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()

            }
        }

        view?.findViewById<RelativeLayout>(R.id.btn_ok)?.setOnClickListener {
            // login is inherited; this class only supplies doLogin and clearPassword for it.
            login()
        }
    }

    /**
     * A single worker thread runs the biometric callbacks; it is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Built lazily on the first biometric tap, so requireActivity is reached only while the
     * fragment is attached.
     */
    private val prompt by lazy {
        BiometricPrompt(
            requireActivity(),
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Called for a rejected attempt while the prompt stays open, so the row is
                // re-enabled without any message.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    activity?.runOnUiThread {
                        view?.findViewById<LinearLayout>(R.id.view_biometria)?.isEnabled = true
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Runs on the executor thread and uses the loginData-only login overload; only
                    // the view update is posted to the UI thread.
                    viewModel.login(loginData)
                    activity?.runOnUiThread {
                        view?.findViewById<LinearLayout>(R.id.view_biometria)?.isEnabled = true
                    }
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    activity?.runOnUiThread {
                        view?.findViewById<LinearLayout>(R.id.view_biometria)?.isEnabled = true
                        // Only a lockout shows its message; any other error, such as the user
                        // cancelling, just re-enables the row.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            Toast.makeText(requireContext(), errString, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            }
        )
    }

    /**
     * The builder is kept instead of a PromptInfo, so build runs on every tap; the negative button
     * text is set because the title alone is not enough for build.
     */
    private val biometricPrompt by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.acessar_com_a_biometria))
            .setNegativeButtonText(getString(android.R.string.cancel))
    }

    private fun subscribe() {
        // Requests the availability check before observing; a null value leaves btn_cuponeira
        // unchanged.
        viewModel.disponibilidadeCupons()
        viewModel.cuponeiraDisponibilidade.observe(viewLifecycleOwner) {
            it?.let {
                view?.findViewById<LinearLayout>(R.id.btn_cuponeira)
                    ?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        viewModel.biometricState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Biometrics on: shows the biometric row and the password-access button and hides
                // the password field, the OK button and the enable toggle.
                BiometricState.ENABLED -> {
                    view?.findViewById<LinearLayout>(R.id.view_habilitar_biometria)?.visibility =
                        View.GONE
                    view?.findViewById<LinearLayout>(R.id.view_senha)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(R.id.view_biometria)?.visibility =
                        View.VISIBLE
                    view?.findViewById<RelativeLayout>(R.id.btn_acesso_senha)?.visibility =
                        View.VISIBLE
                    view?.findViewById<RelativeLayout>(R.id.btn_ok)?.visibility = View.GONE
                }
                // Changes only the toggle row, its label and the password-access button;
                // view_senha, view_biometria and btn_ok keep whatever visibility they already had.
                BiometricState.JUST_ENABLED -> {
                    view?.findViewById<LinearLayout>(R.id.view_habilitar_biometria)?.visibility =
                        View.VISIBLE
                    Toast.makeText(
                        requireContext(),
                        R.string.msg_biometria_habilitada,
                        Toast.LENGTH_LONG
                    ).show()
                    view?.findViewById<TextView>(R.id.tv_biometria)
                        ?.setText(R.string.desabilitar_acesso_com_biometria)
                    view?.findViewById<RelativeLayout>(R.id.btn_acesso_senha)?.visibility =
                        View.GONE
                }
                // Restores password entry and labels the toggle row as enabling biometrics.
                BiometricState.DISABLED -> {
                    view?.findViewById<LinearLayout>(R.id.view_habilitar_biometria)?.visibility =
                        View.VISIBLE
                    view?.findViewById<LinearLayout>(R.id.view_senha)?.visibility = View.VISIBLE
                    view?.findViewById<LinearLayout>(R.id.view_biometria)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tv_biometria)
                        ?.setText(R.string.habilitar_acesso_com_biometria)
                    view?.findViewById<RelativeLayout>(R.id.btn_acesso_senha)?.visibility =
                        View.GONE
                    view?.findViewById<RelativeLayout>(R.id.btn_ok)?.visibility = View.VISIBLE
                }
                // Same layout as DISABLED except that the enable toggle is hidden, so password
                // entry is the only path.
                BiometricState.UNSUPPORTED -> {
                    view?.findViewById<LinearLayout>(R.id.view_habilitar_biometria)?.visibility =
                        View.GONE
                    view?.findViewById<LinearLayout>(R.id.view_senha)?.visibility = View.VISIBLE
                    view?.findViewById<LinearLayout>(R.id.view_biometria)?.visibility = View.GONE
                    view?.findViewById<RelativeLayout>(R.id.btn_acesso_senha)?.visibility =
                        View.GONE
                    view?.findViewById<RelativeLayout>(R.id.btn_ok)?.visibility = View.VISIBLE
                }
            }
        }

        // This observer is bound to the view's lifecycle. If the lookup below returns null, no
        // snackbar is shown.
        viewModel.providence.observe(viewLifecycleOwner) { snackResource ->
            val mView = layoutInflater.inflate(R.layout.snackbar_providence, null)
            // mView is inflated without a parent, and SnackbarUtil.make receives it to build the
            // snackbar's content.
            mView.findViewById<TextView>(br.com.bb.oewallet.R.id.tv_custom_message).text =
                snackResource.msg
            mView.findViewById<TextView>(br.com.bb.oewallet.R.id.tv_custom_action).text =
                snackResource.providence
            // A security update message makes the action open the app's store page
            val needUpdate = snackResource.msg.equals(getString(R.string.temos_atualizacao_seguranca))
            // Null when the wallet constraint layout is not in the view, and then every later step
            // is skipped.
            val snackBar = view?.findViewById<ConstraintLayout>(R.id.constraint_layout_wallet)
                ?.let { SnackbarUtil.make(it, mView, snackResource) }
            // The action button reads OK in both cases; it opens the store link only when
            // needUpdate is true and always dismisses the snackbar afterwards.
            snackBar?.setAction(android.R.string.ok) {
                if (needUpdate) {
                    val url =
                        getString(R.string.uri_play_store, "br.com.bb.oewallet")
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                snackBar.dismiss()
            }?.show()
        }

        // ErrorResourceObserver receives the activity and handles every error emission.
        viewModel.error.observe(viewLifecycleOwner, ErrorResourceObserver(requireActivity()))

        viewModel.loading.observe(viewLifecycleOwner) {
            loading(it)
        }

        // The emitted value is ignored; any emission shows the dialog.
        viewModel.bloqueioFraude.observe(viewLifecycleOwner) { showDialogMsg() }

        // Each result starts the home activity with that value; this fragment does not finish
        // itself here.
        viewModel.result.observe(viewLifecycleOwner) {
            startActivity(
                IntentHelper.homeActivity(
                    requireContext(),
                    it
                )
            )
        }

        viewModel.requestUserAuthentication.observe(viewLifecycleOwner) {
            // A request from the view model sends the user to the card login flow.
            startLoginByCard()
        }
    }

    override fun doLogin() {
        // Reads the current password text when login is triggered and sends it together with
        // loginData.
        val senha = view?.findViewById<EditText>(R.id.et_senha)?.text.toString()
        viewModel.login(senha, loginData)
    }

    override fun clearPassword() {
        // Empties the password field; the inherited login flow decides when this is called.
        view?.findViewById<EditText>(R.id.et_senha)?.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is shut down when the activity is null or is not being recreated for a
        // configuration change.
        if (activity?.isChangingConfigurations != true) executor.shutdown()
    }

    companion object {
        /**
         * Stores loginData under the same key that the loginData property reads back.
         */
        fun newInstance(loginData: LoginData) = LoginByWalletFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_LOGIN_DATA", loginData)
            }
        }
    }

}
