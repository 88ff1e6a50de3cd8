/*
 * Lets the user type a wallet password twice and hands both entries, with the login data from the
 * fragment arguments, to a view model. When the view model posts a result, the fragment opens the
 * login activity. newInstance packs the login data and a forgot-password flag into the arguments,
 * and the lazy loginData reads the login data back. Click listeners are attached in onViewCreated.
 * Observers registered in onActivityCreated show error snackbars, and report errors and the screen
 * view to Piwik.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.CreateWalletPasswordViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import kotlinx.android.synthetic.main.fragment_create_wallet_password.*

class CreateWalletPasswordFragment: BaseFragment() {
    companion object {
        fun newInstance(loginData: LoginData, forgotPassword: Boolean): CreateWalletPasswordFragment {
            return CreateWalletPasswordFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_LOGIN_DATA", loginData)
                    putBoolean("EXTRA_FORGOT_PASSWORD", forgotPassword)
                }
            }
        }
    }
    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel by viewModels<CreateWalletPasswordViewModel> { factory }

    // Read once on first access; it is null when the fragment has no arguments or the key is
    // absent.
    private val loginData: LoginData? by lazy {
        arguments?.getParcelable<LoginData>("EXTRA_LOGIN_DATA")
    }

    override fun getFragmentTag() = ""

    override fun getTitle() = ""

    override fun getIcon() = 0

    override fun onStart() {
        super.onStart()
        viewModel.mci_2
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_wallet_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupListeners() {
        btn_ok.setOnClickListener {
            // With null login data the click does nothing and shows no message.
            loginData?.let { loginData ->
                with (viewModel) {
                    createPassword(
                            et_senha_cateira.text.toString(),
                            et_repetir_senha_cateira.text.toString(), loginData)
                }
            }
        }
    }

    private fun subscribe() {
        with (viewModel) {
            snackbarMessage.observe(this@CreateWalletPasswordFragment) { snackbar ->
                sendEventToPiwik("Erro", snackbar.msg, url.value, mci.value, deviceNickname.value)

                SnackbarUtil.make(view_create_wallet, snackbar)?.show()
            }
            loading.observe(this@CreateWalletPasswordFragment) {
            }
            // The emitted value is ignored, so any emission opens the login screen.
            result.observe(this@CreateWalletPasswordFragment) {
                startActivity(IntentHelper.loginActivity(requireContext()))
            }
            // Each mci emission logs one screen view, using the device nickname current at that
            // moment.
            mci.observe(viewLifecycleOwner) {
                sendScreenToPiwik(fragmentPath,"Alterar Senha do App",it,deviceNickname.value)
            }
        }
    }
}
