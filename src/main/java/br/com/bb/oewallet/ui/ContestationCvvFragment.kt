/*
 * Lets the user type a card security code whose maximum length depends on the brand in the receipt
 * argument, and passes it to the activity-scoped ContestationViewModel. On confirm, a code of
 * exactly three characters is converted with the first securityCode entry and added using that
 * entry's next group order. Any other length shows an alert dialog instead. As on the other
 * contestation screens, onStart asks for mci and the observer reports this screen to analytics.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.ContestationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import javax.inject.Inject

class ContestationCvvFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Shared with the other contestation fragments through the activity; securityCode is read from
     * this shared instance.
     */
    private val viewModel by activityViewModels<ContestationViewModel>{factory}

    override fun getTitle(): String = ""
    override fun getIcon(): Int = 0
    override fun getFragmentTag(): String = ""

    companion object {
        /**
         * The receipt stored here is read back in onViewCreated under the same "EXTRA_RECEIPT" key
         * to pick the brand.
         */
        fun newInstance(receipt: Receipt?, list: ArrayList<RespostaListaTabelaOrdemVerificacao>) = ContestationCvvFragment().apply {
            val args = Bundle().apply {
                putParcelable("EXTRA_RECEIPT", receipt)
                putParcelableArrayList("MOTIVOS_CONTESTATION", list)
            }
            arguments = args
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contestation_cvv, container, false)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionButton>(R.id.btn_confirmar).setOnClickListener {
            val cvv = this@ContestationCvvFragment.requireView().findViewById<TextInputEditText>(R.id.et_cvv)
            // The text is read at click time and compared against exactly 3 characters, whatever
            // maximum the brand filter below sets.
            if (cvv.text.toString().length == 3) {
                // If securityCode has no value, the click does nothing. The typed code goes into
                // the conversion, and the entry's numeroProximoOrdemGrupo becomes the order
                // number.
                viewModel.securityCode.value?.get(0)?.let {
                    viewModel.addParam(it.toRequisicaoListaTabelaOrdemVerificacao(cvv.text.toString()), it.numeroProximoOrdemGrupo)
                }
            } else {
                val messageDialog = MessageDialog.newInstance(
                    title = getString(R.string.alerta),
                    message = getString(R.string.prencha_codigo_seguranca),
                    iconRes = R.drawable.ic_error_black_24dp)
                // Request code 1 ties the dialog to this fragment as its target.
                messageDialog.setTargetFragment(this@ContestationCvvFragment, 1)
                messageDialog.show(requireFragmentManager(), "MessageDialog")

            }
        }

        // A missing receipt, or one without comprovante, has a null brand and falls to the default
        // length.
        val receipt: Receipt? = this@ContestationCvvFragment.arguments?.getParcelable("EXTRA_RECEIPT")
        val cvv = this@ContestationCvvFragment.requireView().findViewById<TextInputEditText>(R.id.et_cvv)
        // Assigning this one-element array replaces any input filters set in the layout, so only
        // the brand length limit applies.
        val filter = arrayOf<InputFilter>(
            when (receipt?.comprovante?.bandeira) {
               // Only Bandeira.AMEX gets its own limit from resources; every other brand, and
               // null, uses cvv_default.
               Bandeira.AMEX -> InputFilter.LengthFilter(resources.getInteger(R.integer.cvv_amex))
                else -> {
                    InputFilter.LengthFilter(resources.getInteger(R.integer.cvv_default))
                }
            }
        )
        // Setting the filter after the click listener has no effect on the check, because the
        // listener reads the text only when clicked.
        cvv.filters = filter

        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the result reaches the mci observer registered in subscribe.
        viewModel.getMci_2()
    }

    private fun subscribe() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view; each emission
        // sends one screen event with the current deviceNickname.
        viewModel.mci.observe(viewLifecycleOwner, Observer { mci ->

            sendScreenToPiwik(fragmentPath,"Contestação para Entrada do CVV", mci, viewModel.deviceNickname.value )

        })
    }
}
