/*
 * Shows the presentation step of the e-mail term flow and moves on to the e-mail list when its
 * advance button is pressed. On attach it keeps the host as a TermoEmailActivity, which it uses to
 * navigate. Its view model is scoped to the activity, so it shares the same TermoEmailViewModel
 * instance with the other fragments of the flow. onStart asks for the mci, and each mci the view
 * model publishes sends a screen tracking event.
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
import br.com.bb.oewallet.viewmodel.TermoEmailViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class TermoEmailApresentacaoFragment : BaseFragment() {

    private lateinit var emailActivity: TermoEmailActivity

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * activityViewModels returns the instance owned by the host activity, so state set here is
     * visible to the other fragments in the flow.
     */
    private val viewModel: TermoEmailViewModel by activityViewModels { factory }

    companion object {
        fun newInstance() = TermoEmailApresentacaoFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to any activity other than
        // TermoEmailActivity.
        emailActivity = context as TermoEmailActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_termo_email_apresentacao, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci()
    }

    override fun getFragmentTag(): String = "termo_email_apresentacao"

    override fun getIcon(): Int = 0

    override fun getTitle(): String = ""

    private fun setupViews(){
        // The lookup goes through view, so it only works after onCreateView has returned, which is
        // why it runs from onViewCreated.
        view?.findViewById<MaterialButton>(R.id.btn_termo_email_avancar)?.setOnClickListener {
            emailActivity.startEmails()
        }
    }

    private fun subscribe() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add duplicate observers.
        viewModel.mci.observe(viewLifecycleOwner, Observer<String> { mci ->
            sendScreenToPiwik(
                fragmentPath,
                "Apresentação do termo de e-mail",
                mci,
                viewModel.deviceNickname.value
            )
        })
    }
}
