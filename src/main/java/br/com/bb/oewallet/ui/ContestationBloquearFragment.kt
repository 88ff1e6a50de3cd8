/*
 * Shows the card-lock confirmation step of the contestation, using the activity's
 * ContestationViewModel. When the user confirms, the first lockCard item is turned into a request
 * and added with its next group order, which lets the activity's observers move the flow on. It
 * also asks for the mci when it starts and sends a screen-tracking call with each mci value.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.ContestationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject

class ContestationBloquearFragment : BaseFragment() {

    override fun getFragmentTag(): String = ""

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel by activityViewModels<ContestationViewModel> { factory }

    companion object {

        /**
         * Packs the receipt and the list under the same argument keys that the activity's other
         * contestation fragments receive.
         */
        fun newInstance(receipt: Receipt?, list: ArrayList<RespostaListaTabelaOrdemVerificacao?>) =
                ContestationBloquearFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("EXTRA_RECEIPT", receipt)
                        putParcelableArrayList("MOTIVOS_CONTESTATION", list)
                    }
                }
    }

    override fun getTitle(): String = ""
    override fun getIcon(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contestation_bloquear, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionButton>(R.id.btn_confirmar).setOnClickListener {
            // Reads the view model's current lockCard value, not this fragment's arguments. It
            // does nothing when that value or its first item is null.
            viewModel.lockCard.value?.get(0)?.let { item ->
                viewModel.addParam(item.toRequisicaoListaTabelaOrdemVerificacao(),item.numeroProximoOrdemGrupo )
            }
        }
        subscribe()
    }

    override fun onStart() { super.onStart()
        // This runs on every start, so each return to the fragment asks for the mci again.
        viewModel.getMci()
    }

    private fun subscribe() {
        // The observer is tied to the view lifecycle, so a recreated view does not stack
        // observers, and it is already active when onStart asks for the mci.
        viewModel.mci.observe(this.viewLifecycleOwner) {
            sendScreenToPiwik(fragmentPath, "Contestação para Bloqueio de CVV", it, viewModel.deviceNickname.value)
        }
    }
}
