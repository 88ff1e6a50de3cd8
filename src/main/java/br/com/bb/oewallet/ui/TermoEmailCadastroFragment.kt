/*
 * Shows a form for adding a new email or editing an existing one; the mode depends on whether
 * newInstance received an email. onViewCreated first subscribes to a view model shared with the
 * hosting activity, then fills the form, then attaches the button listener. The button passes the
 * typed text, the preferred switch and the original email to the view model. The view model's
 * message LiveData then leads either to an error snackbar with an analytics event or to a success
 * screen opened by the host activity.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaEmail
import br.com.bb.oewallet.preference.ClientPreferences
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.TermoEmailViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_termo_email_cadastro.*

class TermoEmailCadastroFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var preferences: ClientPreferences
    // Scoped to the activity, so other fragments of that activity see the same mci, url and
    // deviceNickname values; factory must be injected before the first access.
    private val viewModel: TermoEmailViewModel by activityViewModels { factory }
    // Read once; null when no email was passed, and that null selects add mode everywhere else.
    private val email: RespostaEmail? by lazy {
        arguments?.getParcelable<RespostaEmail>(KEY_EMAIL)
    }
    private lateinit var emailActivity: TermoEmailActivity

    // The title is also sent with every screen analytics call, so it reflects the mode.
    override fun getTitle() = if (email == null) getString(R.string.adicionar_email)
    else getString(R.string.alterar_email)

    override fun getIcon(): Int = 0
    override fun getFragmentTag(): String = "cadastro_email"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in any other activity throws ClassCastException here.
        emailActivity = context as TermoEmailActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_termo_email_cadastro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
        setupView()
        setupListeners()
    }

    private fun subscribe() {
        // Each mci emission records a screen view; deviceNickname may still be null at that point.
        viewModel.mci.observe(viewLifecycleOwner, Observer {
            sendScreenToPiwik(
                    fragmentPath,
                    getTitle(),
                    it,
                    viewModel.deviceNickname.value
            )
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            view_loading.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.message.observe(viewLifecycleOwner, Observer { msg ->
            if (msg.isError) {
                sendEventToPiwik(
                        "Erro",
                        msg.message.msg,
                        viewModel.url.value,
                        viewModel.mci.value,
                        viewModel.deviceNickname.value
                )
                // make returns a nullable value, so nothing is shown when it returns null.
                SnackbarUtil.make(requireView(), msg.message)?.show()
            } else {
                // A missing message text becomes an empty string.
                emailActivity.startSucess(
                        this,
                        msg.message.message.orEmpty(),
                        shouldVoltarTelaAnterior = false
                )
            }
        })
    }

    private fun setupView() {
        // Edit mode pre-fills the field and switch from the existing email.
        email?.let {
            et_email.setText(it.textoEmail)
            swt_preferencial.isChecked = it.emailPreferencial
            tv_mensagem_email.text = getString(R.string.mensagem_editar_email)
            btn_continue.text = getString(R.string.editar)
        } ?: run {
            tv_mensagem_email.text = getString(R.string.mensagem_novo_email)
            btn_continue.text = getString(R.string.cadastrar)
        }
    }

    private fun setupListeners() {
        btn_continue.setOnClickListener {
            // The original email is passed along (null in add mode) so the view model can tell
            // creating from updating.
            viewModel.sendEmail(
                    et_email.text.toString(),
                    swt_preferencial.isChecked,
                    email
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val KEY_EMAIL = "email_arg"

        fun newInstance(email: RespostaEmail?) =
                TermoEmailCadastroFragment().apply {
                    arguments = Bundle().apply {
                        // A null email is still stored, and it reads back as null, which gives add
                        // mode.
                        putParcelable(KEY_EMAIL, email)
                    }
                }
    }
}
