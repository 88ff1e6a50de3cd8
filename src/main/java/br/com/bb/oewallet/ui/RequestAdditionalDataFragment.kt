/*
 * Collects an additional holder's CPF for a card account and moves on to the next step.
 * newInstance puts the card account in the fragment arguments. The button listener strips the CPF
 * mask and passes the CPF as a Long to a view model shared with the host activity. Observers on
 * that view model replace this screen with RequestAdditionalCardFragment when details arrive, and
 * send a screen event when mci emits. Both observers use viewLifecycleOwner, so they stop when the
 * view is destroyed.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.RequestAdditionalCardViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.santalu.maskedittext.MaskEditText

class RequestAdditionalDataFragment : BaseFragment() {

    override fun getFragmentTag(): String = ""
    override fun getIcon(): Int = 0
    override fun getTitle(): String = ""

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * activityViewModels scopes the view model to the host activity, so fragments in that activity
     * share its state. factory must be injected before this property is first read.
     */
    private val viewModel: RequestAdditionalCardViewModel by activityViewModels { factory }

    companion object {
        fun newInstance(cardAccount: ContaCartao): RequestAdditionalDataFragment {
            val args = Bundle()
            // The key must match the one setupListeners reads back.
            args.putParcelable("EXTRA_CARD_ACCOUNT", cardAccount)
            val fragment =
                RequestAdditionalDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            br.com.bb.oewallet.R.layout.fragment_request_additional_data,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Requests mci on every start; the mci observer in subscribe sends the screen event when a
        // value arrives.
        viewModel.getMci()
    }

    private fun subscribe() {
        viewModel.details.observe(
            viewLifecycleOwner,
            Observer { data ->

                (activity as? RequestAdditionalCardActivity)?.replace(
                    RequestAdditionalCardFragment.newInstance(
                        data.respostaDadosPortadorAdicional,
                        data.contaCartao.valorLimite
                    ),
                    "RequestAdditionalCardFragment",
                    false
                )

            })

        viewModel.mci.observe(viewLifecycleOwner, Observer {
            sendScreenToPiwik(
                fragmentPath,
                getString(br.com.bb.oewallet.R.string.solicitar_cartao_adicional) + " Dados CPF",
                it,
                viewModel.deviceNickname.value
            )
        })

    }

    private fun setupListeners() {

        requireView().findViewById<ActionButton>(br.com.bb.oewallet.R.id.btn_consultar).setOnClickListener {

            //Ignore clicks while the CPF field is empty
            if ((requireView().findViewById<MaskEditText>(br.com.bb.oewallet.R.id.et_cpf)).text.toString().isEmpty()) return@setOnClickListener

            // If the argument is missing, the click is silently ignored.
            val card =
                arguments?.getParcelable<ContaCartao>("EXTRA_CARD_ACCOUNT") ?: return@setOnClickListener

            //Strip the mask characters from the CPF input
            val additionalHolderCpf =
                (requireView().findViewById<MaskEditText>(br.com.bb.oewallet.R.id.et_cpf)).text.toString().replace(
                    ".",
                    ""
                ).replace("-", "").toLong()

            // Nothing is handled here; navigation happens only through the details observer.
            viewModel.setAdditionalHolderCpf(additionalHolderCpf)
        }
    }
}
