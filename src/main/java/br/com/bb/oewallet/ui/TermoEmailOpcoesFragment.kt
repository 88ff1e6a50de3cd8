/*
 * Shows the e-mail terms screen, where the user accepts a term and turns three e-mail categories
 * on or off. It works through a TermoEmailViewModel shared with the host activity. When the view
 * is created, it first attaches LiveData observers, then shows the action bar and wires the
 * buttons, and only then asks the view model for the current permissions. Loaded authorizations
 * set the switches, and submissions go back through sendEmailPermissions. Each result comes back
 * as a message that either shows an inline error or snackbar, or hands control to the activity's
 * success flow.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.preference.ClientPreferences
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.TermoEmailViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

class TermoEmailOpcoesFragment : BaseFragment() {
    override fun getFragmentTag() = "termo_email_opcoes"
    override fun getIcon() = 0
    override fun getTitle(): String = getString(R.string.termo_mensagens_email)

    private lateinit var emailActivity: TermoEmailActivity
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so any other fragment of the same activity sees the same state;
     * factory must be injected before this is first read.
     */
    private val viewModel: TermoEmailViewModel by activityViewModels {
        factory
    }
    lateinit var preferences: ClientPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // later calls rely on this field being set here.
        emailActivity = context as TermoEmailActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_termo_email_opcoes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
        setupView()
        setupListeners()
        viewModel.getEmailPermissions()
    }

    private fun subscribe() {
        with(viewModel) {
            // Each posted mci value logs a screen view; the nickname is read at that moment and
            // may still be null.
            mci.observe(viewLifecycleOwner, {
                sendScreenToPiwik(
                    fragmentPath,
                    getTitle(),
                    it,
                    deviceNickname.value
                )
            })

            // The ViewFlipper is only switched when the posted index differs from the one on
            // screen, so reposting the same index leaves the current page alone.
            viewFlipperChild.observe(viewLifecycleOwner, { child ->
                if (requireView().findViewById<ViewFlipper>(R.id.vwf_email_term)
                        .displayedChild != child
                )
                    requireView().findViewById<ViewFlipper>(R.id.vwf_email_term).displayedChild = child
            })

            // A null term clears the text. Codes other than 2, 6 and 7 are ignored, and a switch
            // whose code is absent keeps its previous state.
            emailTerm.observe(viewLifecycleOwner, {
                requireView().findViewById<AppCompatTextView>(R.id.tv_termo_adesao_email).text =
                    it?.termo ?: ""
                it?.autorizacoes?.forEach {
                    // Communication category codes: 2 promotions, 6 newsletters, 7 account manager
                    when (it.codigoCategoriaComunicacao) {

                        2 -> {
                            requireView().findViewById<SwitchMaterial>(R.id.swt_promocoes).isChecked =
                                it.habilitado
                        }
                        6 -> {
                            requireView().findViewById<SwitchMaterial>(R.id.swt_informativos).isChecked =
                                it.habilitado
                        }
                        7 -> {
                            requireView().findViewById<SwitchMaterial>(R.id.swt_gerente).isChecked =
                                it.habilitado
                        }
                    }
                }
            })

            // The retry button is shown or hidden on every message. Any message without isError
            // opens the success screen, even one shown as a snackbar, with its text or an empty
            // string.
            message.observe(viewLifecycleOwner, {
                requireView().findViewById<MaterialButton>(R.id.btn_tentar_novamente).visibility =
                    if (it.showButton) View.VISIBLE else View.GONE

                if (it.isSnackbar) {
                    SnackbarUtil.make(
                        requireView(),
                        it.message
                    )?.show()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_error_message).text =
                        it.message.msg
                }

                if (it.isError) {
                    sendEventToPiwik(
                        "Erro",
                        it.message.msg,
                        viewModel.url.value,
                        viewModel.mci.value,
                        viewModel.deviceNickname.value
                    )
                } else {
                    emailActivity.startSucess(this@TermoEmailOpcoesFragment, it.message.message?:"", "", false)
                }
            })

            // The overlay is toggled straight from the boolean, true showing it and false hiding
            // it.
            loading.observe(viewLifecycleOwner, {
                requireView().findViewById<FrameLayout>(R.id.view_loading).visibility =
                    if (it) View.VISIBLE else View.GONE
            })
        }
    }

    private fun setupView() {
        emailActivity.supportActionBar?.show()
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            confirmTermEmail()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_nao_desejo_receber).setOnClickListener {
            confirmTermEmail(true)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_tentar_novamente).setOnClickListener {
            // Retry reissues the same load that runs on view creation.
            viewModel.getEmailPermissions()
        }
    }

    /**
     * Both buttons require the acceptance switch. Declining sends false for all three categories,
     * and confirming sends each switch's state. If the term is unchecked, nothing is sent and only
     * a dismissible error dialog appears.
     */
    private fun confirmTermEmail(
        declineButton: Boolean = false
    ) {

        if (requireView().findViewById<SwitchMaterial>(R.id.swt_aceitar_termo).isChecked) {
             if(declineButton) viewModel.sendEmailPermissions(false, false, false) else {
                viewModel.sendEmailPermissions(
                    requireView().findViewById<SwitchMaterial>(R.id.swt_promocoes).isChecked,
                    requireView().findViewById<SwitchMaterial>(R.id.swt_informativos).isChecked,
                    requireView().findViewById<SwitchMaterial>(R.id.swt_gerente).isChecked
                )
            }
        } else {
            val dialoguilder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            dialoguilder.setTitle(R.string.erro)
            dialoguilder.setMessage(R.string.mensagem_erro_concordar_termo)
            dialoguilder.setPositiveButton(
                android.R.string.ok,
                null
            )
            dialoguilder.show()
        }
    }

    companion object {

        /**
         * Lets Java callers use TermoEmailOpcoesFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = TermoEmailOpcoesFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
