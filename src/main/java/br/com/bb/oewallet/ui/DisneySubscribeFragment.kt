/*
 * Shows a form that collects a phone number and e-mail and requires two checkboxes to be ticked
 * before the data goes to DisneyViewModel. onViewCreated wires the click and text listeners first
 * and then observes the view model's LiveData, so results come back as view updates: field errors,
 * the submit button state, a greeting, snackbars and the loading indicator. Success and failure
 * are passed to the host DisneyActivity, which the fragment assumes is its activity. Errors and
 * screen views are also reported through sendEventToPiwik and sendScreenToPiwik.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.bb.oewallet.R
import br.com.bb.oewallet.ui.util.Mask
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.DisneyViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DisneySubscribeFragment: BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Lazy, so factory must already be injected when the view model is first read, which happens
     * in subscribe() during onViewCreated.
     */
    private val viewModel: DisneyViewModel by lazy {
        ViewModelProviders.of(this, factory).get(DisneyViewModel::class.java)
    }

    override fun getFragmentTag() = DisneySubscribeFragment::class.java.name

    /**
     * Returns a theme attribute ID, not a drawable ID.
     */
    override fun getIcon() = R.attr.invoiceIcon

    override fun getTitle() = getString(R.string.promocao_galaxias)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_disney_subscribe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Every setup step calls requireView(), which only works once onCreateView has returned
        // the inflated layout.
        setupToolbar()
        setupViews()
        subscribe()
    }

    override fun onStart() {
        super.onStart()

        // Read only for its side effect in the view model
        viewModel.mci_2
    }

    private fun setupToolbar() {
        requireView().findViewById<ImageView>(R.id.btn_voltar).setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun subscribe() {
        with (viewModel) {
            // The greeting is rebuilt each time username emits, with the name filled into
            // saudacoes_usuario.
            username.observe(this@DisneySubscribeFragment, Observer { name ->
                requireView().findViewById<TextView>(R.id.tv_nome_usuario).text = getString(R.string.saudacoes_usuario, name)
            })

            successSubscription.observe(this@DisneySubscribeFragment, Observer { response ->
                getDisneyActivity().success(response)
            })

            // The error is logged with the current url, mci and deviceNickname values, any of
            // which may still be null, before the activity shows the failure.
            unsuccessSubscription.observe(this@DisneySubscribeFragment, Observer { error ->
                sendEventToPiwik("Erro", error, url.value, mci.value, deviceNickname.value)
                getDisneyActivity().unsuccess(error)
            })

            snackbarMessage.observe(this@DisneySubscribeFragment, Observer { snackbar ->
                sendEventToPiwik("Erro", snackbar.msg, url.value, mci.value, deviceNickname.value)
                // make may return null, and in that case no snackbar is shown.
                SnackbarUtil.make(requireView().findViewById<ScrollView>(R.id.disney_scrollview), snackbar)?.show()
            })

            loading.observe(this@DisneySubscribeFragment, Observer { load ->
                loading(load)
            })

            phoneState.observe(this@DisneySubscribeFragment, Observer { valid ->
                requireView().findViewById<TextInputEditText>(R.id.et_numero_telefone).error = getString(R.string.telefone_obrigatorio)
            })

            emailState.observe(this@DisneySubscribeFragment, Observer {
                requireView().findViewById<TextInputEditText>(R.id.et_email).error = getString(R.string.email_obrigatorio)
            })

            // enable both turns the submit button on or off and swaps its background between two
            // color resources, which load as color drawables.
            regrasTermosState.observe(this@DisneySubscribeFragment, Observer { enable ->
                requireView().findViewById<AppCompatButton>(R.id.btn_cadastrar).isEnabled = enable
                if (enable) {
                    requireView().findViewById<AppCompatButton>(R.id.btn_cadastrar).background = ContextCompat.getDrawable(requireContext(), R.color.yellow_dark)
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.btn_cadastrar).background = ContextCompat.getDrawable(requireContext(), R.color.yellow_disable)
                }
            })
            // Bound to viewLifecycleOwner, so each new mci value logs a screen view only while the
            // view exists.
            mci.observe(viewLifecycleOwner, Observer { mci ->
                sendScreenToPiwik(fragmentPath, getTitle(), mci, deviceNickname.value)
            })
        }

    }

    /**
     * Delegates to the host activity; the cast throws ClassCastException if the host is not a
     * DisneyActivity.
     */
    fun loading(load: Boolean) {
        (requireActivity() as DisneyActivity).loading(load)
    }

    private fun setupViews() {

        // LinkMovementMethod makes links inside these texts clickable.
        requireView().findViewById<TextView>(R.id.tv_aceito_regras).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_termos_uso).movementMethod = LinkMovementMethod.getInstance()

        val groupName = requireView().findViewById<TextInputEditText>(R.id.et_numero_telefone)

        // The lambda runs after the phone text changes and checks the length of its digits only.
        requireView().findViewById<TextInputEditText>(R.id.et_numero_telefone).addTextChangedListener(Mask.mask("(##) #####-####", groupName) {
            requireView().findViewById<TextInputEditText>(R.id.et_numero_telefone).editableText?.let {
                val number = it.toString()
                // Mask punctuation is stripped before counting, e.g. "(11) 91234-5678" becomes
                // "11912345678", which is 11 digits. Empty, 10 or 11 digits clears the error; any
                // other length shows telefone_invalido.
                val numberClean = number.replace("\\D".toRegex(), "")
                if (numberClean.isEmpty() || numberClean.length >= 10) {
                    requireView().findViewById<TextInputLayout>(R.id.til_numero_telefone).isErrorEnabled = false
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.et_numero_telefone).error = getString(R.string.telefone_invalido)
                    requireView().findViewById<TextInputLayout>(R.id.til_numero_telefone).isErrorEnabled = true
                }
            }
        })

        // Shared by both checkboxes, and it ignores its own arguments. It reads both boxes again,
        // so the view model always receives the current pair whichever box changed.
        val checkChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            viewModel.enableSubscribeButton(requireView().findViewById<CheckBox>(R.id.cb_aceito_regras).isChecked, requireView().findViewById<CheckBox>(R.id.cb_termos_uso).isChecked)
        }

        requireView().findViewById<CheckBox>(R.id.cb_aceito_regras).setOnCheckedChangeListener(checkChangeListener)
        requireView().findViewById<CheckBox>(R.id.cb_termos_uso).setOnCheckedChangeListener(checkChangeListener)

        requireView().findViewById<RelativeLayout>(R.id.btn_sou_cadastrado).setOnClickListener {
            // Opens the URL from disney_sou_cadastrado with ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no app can handle it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.disney_sou_cadastrado))))
        }


        requireView().findViewById<AppCompatButton>(R.id.btn_cadastrar).setOnClickListener {
            // Sends the phone field text as it stands, with no digit stripping here, along with
            // the e-mail text; the button only responds while regrasTermosState has enabled it.
            viewModel.subscribe(requireView().findViewById<TextInputEditText>(R.id.et_numero_telefone).text.toString(), requireView().findViewById<TextInputEditText>(R.id.et_email).text.toString())
        }
    }

    fun getDisneyActivity(): DisneyActivity {
        return requireActivity() as DisneyActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
