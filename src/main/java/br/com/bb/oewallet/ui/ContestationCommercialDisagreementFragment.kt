/*
 * Collects a commercial-disagreement description and a phone number, checks that both are filled
 * in, and passes them to the activity-scoped ContestationViewModel. Pressing confirm checks the
 * fields in order, marks the first empty field with an error, and otherwise sends a request item
 * followed by the combined text. Starting the fragment asks the ViewModel for mci. The observer
 * set up in onViewCreated then reports the screen to analytics each time mci emits.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.ContestationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import javax.inject.Inject

class ContestationCommercialDisagreementFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so this fragment shares particularityList and other state with the
     * other contestation fragments. factory must be injected before the first access to this
     * delegate.
     */
    private val viewModel by activityViewModels<ContestationViewModel>{factory}

    override fun getTitle(): String = ""
    override fun getIcon(): Int = 0
    override fun getFragmentTag(): String = ""

    companion object {
        /**
         * Stores the receipt, which may be null, and the reason list under the "EXTRA_RECEIPT" and
         * "MOTIVOS_CONTESTATION" keys.
         */
        fun newInstance(receipt: Receipt?, list: ArrayList<RespostaListaTabelaOrdemVerificacao>) = ContestationCommercialDisagreementFragment().apply {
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
        val view = inflater.inflate(R.layout.fragment_contestation_commercial_disagreement, container, false)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The description is checked first, and the phone only once the description has text, so
        // at most one field shows an error per click.
        requireView().findViewById<ActionButton>(R.id.btn_confirmar).setOnClickListener {
            val comercial = this@ContestationCommercialDisagreementFragment.requireView().findViewById<AppCompatEditText>(R.id.et_texto_desacordo_comercial)
            // TextUtils.isEmpty tests only for zero length, so whitespace-only text passes.
            if (TextUtils.isEmpty(comercial.text.toString())) {
                requireView().findViewById<EditText>(R.id.et_texto_desacordo_comercial).error = getString(R.string.campo_obrigatorio)

            } else {

                val telefone = requireView().findViewById<AppCompatEditText>(R.id.et_texto_telefone)

                if (TextUtils.isEmpty(telefone.text.toString())) {
                    requireView().findViewById<EditText>(R.id.et_texto_telefone).error = getString(R.string.campo_obrigatorio)

                } else {

                    // Only the first entry of particularityList is used; if its value is null,
                    // nothing is sent.
                    viewModel.particularityList.value?.get(0)?.let {
                        // The order number is the fixed 9999 rather than a field of the item, and
                        // this call runs before the disagreement text is added.
                        viewModel.addParam(it.toRequisicaoListaTabelaOrdemVerificacao(), 9999)
                        // The phone and description are joined as "Telefone: <phone>\n
                        // <description>"; for phone 5555 and text "abc" this gives "Telefone:
                        // 5555\n abc", with a space after the newline.
                        viewModel.addComercialDisagreementParam("Telefone: ${telefone.text.toString()}\n ${requireView().findViewById<TextInputEditText>(R.id.et_texto_desacordo_comercial).text}")
                    }
                }
            }
        }

        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to the screen asks for mci again and can trigger
        // another analytics report through the observer in subscribe.
        viewModel.getMci_2()
    }

    private fun subscribe() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view. Each emission
        // sends one screen event using the current deviceNickname.
        viewModel.mci.observe(viewLifecycleOwner, Observer { mci ->

            sendScreenToPiwik(fragmentPath,"Contestação por Desacordo Comercial", mci, viewModel.deviceNickname.value )

        })
    }
}
