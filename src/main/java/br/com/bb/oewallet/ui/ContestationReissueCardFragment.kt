/*
 * Screen for blocking the card and issuing a second copy, built on the same activity-scoped
 * ContestationViewModel as the other contestation screens. The switch writes its checked state to
 * the view model's reissue value. The confirm button turns the first entry of reissueCard into a
 * request and passes it to addParam with its numeroProximoOrdemGrupo. onStart asks for the mci,
 * and the observer registered in subscribe sends a screen event when the mci arrives.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.ContestationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject

class ContestationReissueCardFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Shared with the host activity, so reissue and reissueCard hold what other fragments set or
     * read.
     */
    private val viewModel: ContestationViewModel by activityViewModels { factory }

    override fun getFragmentTag() = ""

    override fun getIcon() = 0

    override fun getTitle() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_contestation_reissue, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionButton>(R.id.btn_confirmar).setOnClickListener {
            // Does nothing while reissueCard has no value or its first element is null. Only index
            // 0 is used.
            viewModel.reissueCard.value?.also {
                it[0]?.also { verification ->
                    viewModel.addParam(
                        verification.toRequisicaoListaTabelaOrdemVerificacao(),
                        verification.numeroProximoOrdemGrupo
                    )
                }
            }
        }

        // Overwritten on every toggle, so the view model keeps only the switch's latest state.
        requireView().findViewById<Switch>(R.id.sw_segunda_via).setOnCheckedChangeListener { _, isChecked ->
            viewModel.reissue.value = isChecked
        }
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the mci observer may fire again each time.
        viewModel.getMci()
    }

    private fun subscribe() {
        // Removed with the view because it is bound to viewLifecycleOwner. The nickname may still
        // be null when this runs.
        viewModel.mci.observe(viewLifecycleOwner, Observer<String> {
            sendScreenToPiwik(
                fragmentPath,
                "Contestação para Bloqueio e Emissão de Segunda Via",
                it,
                viewModel.deviceNickname.value
            )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Uses the same argument keys as ContestationFragment.newInstance.
         */
        fun newInstance(receipt: Receipt?, list: ArrayList<RespostaListaTabelaOrdemVerificacao>) =
            ContestationReissueCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_RECEIPT", receipt)
                    putParcelableArrayList("MOTIVOS_CONTESTATION", list)
                }
            }
    }
}
