/*
 * Shows the contestation reasons passed in the fragment arguments. Tapping a reason builds a
 * request from it and passes it to the activity-shared ContestationViewModel through addParam.
 * Because that view model outlives the fragment, onDestroy calls removeLastParam on it. onStart
 * asks for the mci, and the observer set in onViewCreated sends a screen event once the mci
 * arrives.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ContestationAdapter
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.extension.toRequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.viewmodel.ContestationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contestation_list.*

class ContestationFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    // Scoped to the host activity, so other fragments in that activity share this same instance
    // and its state.
    internal val viewModel: ContestationViewModel by activityViewModels { factory }

    override fun getFragmentTag() = ""
    override fun getIcon() = 0
    override fun getTitle() = ""

    // Created on first access, which happens only when a non-empty list is bound. The click passes
    // the request together with that item's numeroProximoOrdemGrupo.
    private val adapter by lazy {
        ContestationAdapter { verify ->
            viewModel.addParam(
                verify.toRequisicaoListaTabelaOrdemVerificacao(),
                verify.numeroProximoOrdemGrupo
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_contestation_list, container, false)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the observer in subscribe can fire again each time.
        viewModel.getMci()
    }

    override fun onDestroy() {
        // The shared view model would otherwise keep its last param after this fragment is gone.
        viewModel.removeLastParam()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler_view.isNestedScrollingEnabled = false
        setMotivosParcelable()
        subscribe()
    }

    private fun setMotivosParcelable() {
        arguments?.also {
            it.getParcelableArrayList<RespostaListaTabelaOrdemVerificacao>("MOTIVOS_CONTESTATION")?.also { list ->
                if (list.isEmpty()) {
                    tv_aviso_generico.visibility = View.VISIBLE
                } else {
                    recycler_view.adapter = adapter.apply { this.list = list }
                }
            }
        }
    }

    private fun subscribe() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view. The nickname is
        // read at emission time and may be null.
        viewModel.mci.observe(viewLifecycleOwner, Observer<String> {
            sendScreenToPiwik(
                fragmentPath,
                "Selecionar Contestação",
                it,
                viewModel.deviceNickname.value
            )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(receipt: Receipt?, list: ArrayList<RespostaListaTabelaOrdemVerificacao>) =
            ContestationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_RECEIPT", receipt)
                    putParcelableArrayList("MOTIVOS_CONTESTATION", list)
                }
            }
    }
}
