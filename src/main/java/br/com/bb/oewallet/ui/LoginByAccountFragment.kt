/*
 * Runs the login screen where the user enters a branch, an account, a password and a device
 * nickname, and hands the result to LoginByAccountViewModel. Two paths start a login. One is the
 * OK button, which goes through doLogin. The other is a pending app-to-app request held on
 * LoginActivity. The fragment then only reacts to the view model's observable outputs. These
 * outputs show a holder-picker bottom sheet, route by wallet state, and show snackbars or dialogs.
 * Listeners are attached in onViewCreated and observers in onActivityCreated, so both run only
 * once the view exists.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.AccountHoldersAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.extension.removeSpaces
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.response.EstadoCarteira
import br.com.bb.oewallet.ui.component.Mod11TextWatcher
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.LoginByAccountViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

class LoginByAccountFragment : LoginFragment() {

    /**
     * Scoped to this fragment and built with the factory inherited from LoginFragment.
     */
    private val viewModel: LoginByAccountViewModel by viewModels { factory }
    /**
     * Created on the first client-list emission and then reused, so each later list replaces its
     * content view instead of making a new dialog.
     */
    private val bottomSheet: BottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }
    /**
     * Assigned only inside the clientList observer, so reading it before the first list arrives
     * would throw.
     */
    private lateinit var loginAccountsAdapter: AccountHoldersAdapter

    override val fragmentTag: String
        get() = ""

    override val icon: Int
        get() = 0

    override val title: String
        get() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Pending login handed over by another app; consumed once
        LoginActivity.loginAccountAppToApp?.run {
            // Uses the password and device id carried by the pending request rather than the
            // screen fields or deviceId.
            viewModel.accountLogin(agencia, conta, password, idDispositivo, apelido)
        }
        // Cleared even when it was already null, so a later view creation does not repeat the
        // login.
        LoginActivity.loginAccountAppToApp = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // subscribe calls requireView, so it must run after onCreateView has returned a view.
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the password lookup uses safe calls, so a missing password field yields null for the
     * view model, while missing branch, account or nickname fields would throw.
     */
    override fun doLogin() {
        val agencia =
            requireView().findViewById<AppCompatEditText>(R.id.et_agencia).text.toString().removeSpaces()
        val conta =
            requireView().findViewById<AppCompatEditText>(R.id.et_conta).text.toString().removeSpaces()
        val senha = requireView().findViewById<AppCompatEditText>(R.id.et_senha_conta)?.text?.toString()
        // Stored in the inherited field because the account-picker confirm button reuses it later.
        apelido = requireView().findViewById<AppCompatEditText>(R.id.et_apelido).text.toString()
        viewModel.accountLogin(agencia, conta, senha, deviceId, apelido)
    }

    private fun setupListeners() {
        // Each watcher is given the same field it listens to plus a pattern: "####-#" for the
        // branch and "########-#" for the account.
        requireView().findViewById<EditText>(R.id.et_agencia).addTextChangedListener(
            Mod11TextWatcher(
                requireView().findViewById(
                    R.id.et_agencia
                ), "####-#"
            )
        )

        requireView().findViewById<EditText>(R.id.et_conta).addTextChangedListener(
            Mod11TextWatcher(
                requireView().findViewById(
                    R.id.et_conta
                ), "########-#"
            )
        )

        requireView().findViewById<MaterialButton>(R.id.btn_forma_acesso).setOnClickListener {
            startLoginByCard()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_ok).setOnClickListener {
            login()
        }
    }

    private fun subscribe() {
        // Requires the host activity to be LoginActivity; any other host makes the !! throw.
        requireView().findViewById<TextInputEditText>(R.id.et_apelido).setText(
            getString(
                R.string.apelido_aparelho,
                (activity as? LoginActivity)!!.deviceName
            )
        )

        // Every emission inflates a fresh sheet layout and adapter; tapping a holder only records
        // it through setClient and does not log in.
        viewModel.clientList.observe(viewLifecycleOwner) { clientList ->
            val view = layoutInflater.inflate(R.layout.dialog_account_holders, null).apply {
                val rv = findViewById<RecyclerView>(R.id.account_holder_rv)
                loginAccountsAdapter = AccountHoldersAdapter(clientList) {
                    viewModel.setClient(it)
                }
                rv.run {
                    layoutManager =
                        LinearLayoutManager(requireContext())
                    adapter = loginAccountsAdapter
                }
                // Logs in with the recorded holder's branch and account plus the current password;
                // with no holder selected, both are passed as null.
                findViewById<RelativeLayout>(R.id.btn_selecionar_conta).setOnClickListener {
                    val senha =
                        requireView().findViewById<AppCompatEditText>(R.id.et_senha_conta)?.text?.toString()
                    val selectedClient = viewModel.selectedClient.value
                    viewModel.accountLogin(
                        selectedClient?.agencia,
                        selectedClient?.conta,
                        senha,
                        deviceId,
                        apelido
                    )
                    // dismiss() does not fire the cancel listener, so the chosen client is kept; only
                    // back or an outside tap clears it.
                    bottomSheet.dismiss()
                }
            }
            bottomSheet.run {
                setContentView(view)
                show()
                // Set after show and on every emission, replacing the previous listener on the
                // same dialog.
                setOnCancelListener {
                    viewModel.setClient(null)
                }
            }
        }

        // CRIADA or ESQUECEU_SENHA opens password creation, BLOQUEADA shows a blocked-card
        // snackbar, and every other state proceeds to wallet login.
        viewModel.client.observe(viewLifecycleOwner) { data ->
            when (data.wallet.estadoCarteira) {
                EstadoCarteira.CRIADA, EstadoCarteira.ESQUECEU_SENHA -> {
                    startCreateWalletPasswordFragment(data)
                }
                EstadoCarteira.BLOQUEADA -> {
                    val snackbar = SnackbarUtil.make(
                        requireView().findViewById(R.id.view_login_conta_corrente),
                        ErrorResource.Snackbar.error(getString(R.string.seu_ourocard_esta_bloqueado))
                    )
                    snackbar?.show()
                }
                else -> {
                    this.startLoginByWallet(data)
                }
            }
        }

        // The three parts of the emitted triple are forwarded in order.
        viewModel.forbbidenState.observe(viewLifecycleOwner) {
            goAppToAppBB(
                it.first,
                it.second,
                it.third
            )
        }

        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            SnackbarUtil.make(requireView().findViewById(R.id.view_login_conta_corrente), it)?.show()
        }

        viewModel.appToAppMessage.observe(viewLifecycleOwner) {
            // A true flag means release succeeded; its positive button calls doLogin again,
            // re-reading whatever is in the fields at that moment. A false flag shows the error
            // dialog with the same text.
            if (it.second) {
                AlertDialog.Builder(requireContext(), R.style.AlertDialog).run {
                    setTitle(R.string.dispositivo_liberado)
                    setMessage(it.first)
                    setPositiveButton(R.string.realizar_login) { _, _ ->
                        doLogin()
                    }
                    setNegativeButton(R.string.cancelar, null)
                    show()
                }
            } else {
                dialogErroAppToApp(it.first)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            loading(it)
        }

        // The emitted value is ignored; any emission shows the dialog.
        viewModel.bloqueioFraude.observe(viewLifecycleOwner) {
            showDialogMsg()
        }

        viewModel.providence.observe(viewLifecycleOwner) { snackbarData ->
            val snackBarLayout = layoutInflater.inflate(R.layout.snackbar_providence, null)
            snackBarLayout.findViewById<TextView>(R.id.tv_msg).text = snackbarData.msg
            snackBarLayout.findViewById<TextView>(R.id.tv_providence).text = snackbarData.providence
            // Decided by comparing the message text with the localized resource, and computed
            // before the action so the click closure captures a fixed boolean.
            val isSslError = snackbarData.msg.equals(getString(R.string.temos_atualizacao_seguranca))
            SnackbarUtil.make(view!!.findViewById(R.id.view_login_conta_corrente), snackBarLayout, snackbarData)?.apply {
                setAction(android.R.string.ok) {
                    // Security update required: send the user to the store page
                    if (isSslError) {
                        // The resource is a format string filled with the package name literal.
                        val uri = getString(R.string.uri_play_store, "br.com.bb.oewallet")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        startActivity(intent)
                    }
                    // Runs whether or not the store was opened, so OK always closes the snackbar.
                    this.dismiss()
                }
                show()
            }
        }
    }

    /**
     * Does nothing if the password field is not in this layout.
     */
    override fun clearPassword() {
        requireView().findViewById<EditText>(R.id.et_senha_conta)?.setText("")
    }

    override fun loginAppToApp(liberarApp: RequisicaoLiberarAppToApp) {
        // Release is delegated to the view model; its outcome arrives through appToAppMessage.
        viewModel.releaseAppToApp(liberarApp)
    }
}
