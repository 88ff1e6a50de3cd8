/*
 * Signs a user in with a card number, card password and device nickname. The number can be typed,
 * read by the card.io camera scanner, or come from the pending request that LoginActivity holds in
 * its static loginCardAppToApp. Each login goes through LoginByCardViewModel.cardLogin, and the
 * fragment then only reacts to the LiveData streams that the view model exposes: the wallet state
 * picks the next screen, and the other streams show snackbars or dialogs, toggle loading, or start
 * the app-to-app flow. onActivityCreated calls subscribe before it consumes the pending request,
 * so the observers are in place before that login starts.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import br.com.bb.oewallet.BuildConfig
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.extension.removeSpaces
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.response.EstadoCarteira
import br.com.bb.oewallet.ui.component.CardNumberTextWatcher
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.LoginByCardViewModel
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import kotlinx.android.synthetic.main.fragment_card_login.*
import kotlinx.android.synthetic.main.snackbar_providence.view.*

class LoginByCardFragment : LoginFragment() {
    // The view model is scoped to this fragment and built by the factory inherited from
    // LoginFragment.
    private val viewModel: LoginByCardViewModel by viewModels { factory }

    // This screen supplies an empty title and tag and a zero icon to LoginFragment.
    override val title: String
        get() = ""
    override val icon: Int
        get() = 0
    override val fragmentTag: String
        get() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe()

        // The pending app-to-app request is used at most once. It is cleared right after, so a
        // recreated fragment does not log in again with the same card number and password.
        LoginActivity.loginCardAppToApp?.let {
            viewModel.cardLogin(
                it.numeroPlastico,
                it.senha,
                it.idDispositivo,
                it.apelido
            )
        }
        LoginActivity.loginCardAppToApp = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scanResult = CardIOActivity.EXTRA_SCAN_RESULT
        // Only results for request code 80, the code used when the scanner starts, are handled. A
        // result with no data or no scan extra leaves the field unchanged.
        if (requestCode == 80 && null != data && data.hasExtra(scanResult)) {
            val creditCard: CreditCard? = data.getParcelableExtra(scanResult)
            creditCard?.let {
                // Scanned digits go through the same CardNumberTextWatcher as typed input, and
                // doLogin removes spaces before sending.
                et_numero_cartao.setText(it.cardNumber)
            }

        }
    }

    private fun setupListeners() {
        btn_forma_acesso.setOnClickListener { startLoginByAccount() }
        et_numero_cartao.addTextChangedListener(CardNumberTextWatcher(et_numero_cartao))
        btn_ok.setOnClickListener { login() }
        // The field's end icon opens the scanner with confirmation and manual entry turned off, so
        // only a camera-read number comes back.
        til_numero_cartao.setEndIconOnClickListener {
            val scanIntent = Intent(requireContext(), CardIOActivity::class.java)

            scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
            scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
            scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, true)
            scanIntent.putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE, "pt_br")
            scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, false)

            startActivityForResult(scanIntent, 80)
        }
    }

    private fun subscribe() {
        // The nickname is prefilled from LoginActivity.deviceName. The !! throws if the fragment
        // is hosted by any other activity.
        et_apelido.setText(getString(R.string.apelido_aparelho, (activity as? LoginActivity)!!.deviceName))

        viewModel.result.observe(
            viewLifecycleOwner, {
                // CRIADA and ESQUECEU_SENHA lead to password creation, BLOQUEADA stays on this
                // screen with an error snackbar, and every other state continues to wallet login.
                when (it.wallet.estadoCarteira) {
                    EstadoCarteira.CRIADA, EstadoCarteira.ESQUECEU_SENHA -> {
                        startCreateWalletPasswordFragment(it)
                    }
                    EstadoCarteira.BLOQUEADA -> {
                        SnackbarUtil.make(
                            view_login_cartao,
                            ErrorResource.Snackbar.error(getString(R.string.seu_ourocard_esta_bloqueado))
                        )?.show()
                    }
                    else -> {
                        startLoginByWallet(it)
                    }
                }
            }
        )

        viewModel.forbbidenState.observe(viewLifecycleOwner,
            {
                // The triple is passed unchanged to goAppToAppBB.
                goAppToAppBB(it.first, it.second, it.third)
            }
        )

        viewModel.snackbarMessage.observe(viewLifecycleOwner,
            {
                SnackbarUtil.make(view_login_cartao, it)?.show()
            }
        )
        viewModel.appToAppMessage.observe(viewLifecycleOwner,
            {
                // The pair holds a message and a success flag. On true, a dialog offers to log in
                // again through doLogin with the current field values. On false, the message goes
                // to dialogErroAppToApp.
                when (it.second) {
                    true -> {
                        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                        builder.setTitle(R.string.dispositivo_liberado)
                        builder.setMessage(it.first)
                        builder.setPositiveButton(R.string.realizar_login) { _, _ ->
                            doLogin()
                        }
                        builder.setNegativeButton(R.string.cancelar, null)
                        builder.show()
                    }
                    false -> {
                        dialogErroAppToApp(it.first)
                    }
                }

            }
        )

        viewModel.bloqueioFraude.observe(viewLifecycleOwner, {
            showDialogMsg()
        })

        viewModel.loading.observe(viewLifecycleOwner,
            {
                loading(it)
            }
        )

        viewModel.providence.observe(viewLifecycleOwner,
            {
                val view = layoutInflater.inflate(R.layout.snackbar_providence, null)
                view.tv_msg.text = it.msg
                view.tv_providence.text = it.providence
                // The message is compared by exact equality with the localized security-update
                // string. Only that message makes OK open the store page for this APPLICATION_ID;
                // any other message just dismisses.
                val isUpdate = it.msg.equals(getString(R.string.temos_atualizacao_seguranca))
                val snackbar = SnackbarUtil.make(view_login_cartao, view, it)
                snackbar?.setAction(android.R.string.ok) {
                    if (isUpdate.not()) {
                        snackbar.dismiss()
                        return@setAction
                    }
                    val uri = getString(R.string.uri_play_store, BuildConfig.APPLICATION_ID)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                    snackbar.dismiss()
                }
                snackbar?.show()
            }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doLogin() {
        // Fields are read when the call runs, and the nickname is also saved in the inherited
        // apelido before the view model call.
        val numeroCartao = et_numero_cartao.text.toString().removeSpaces()
        val senhaCartao = et_senha_cartao.text.toString()
        apelido = et_apelido.text.toString()
        viewModel.cardLogin(numeroCartao, senhaCartao, deviceId, apelido)
    }

    override fun clearPassword() {
        // The password field is emptied and the other fields are kept.
        et_senha_cartao.setText("")
    }

    // This returns whatever releaseAppToApp returns.
    override fun loginAppToApp(liberarApp: RequisicaoLiberarAppToApp) =
        viewModel.releaseAppToApp(liberarApp)
}
