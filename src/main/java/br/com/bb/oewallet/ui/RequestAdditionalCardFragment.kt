/*
 * Shows the details of an additional card holder and lets the user choose an account, a delivery
 * address and a limit before requesting the card. The holder data and starting limit arrive in the
 * arguments bundle built by newInstance, and bind copies them into the text views. subscribe
 * connects LiveData from a view model shared with the activity to the spinners, labels and
 * dialogs. Spinner choices are written back into that view model. The limit and success dialogs
 * report back through onActivityResult, using target-fragment request codes 15 and 1.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.EnderecoSpinnerAdapter
import br.com.bb.oewallet.entity.RequestAdditionalAccount
import br.com.bb.oewallet.extension.isZero
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.RespostaDadosPortadorAdicional
import br.com.bb.oewallet.ui.util.Mask
import br.com.bb.oewallet.viewmodel.RequestAdditionalCardViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import java.math.BigDecimal

import kotlinx.android.synthetic.main.fragment_request_additional_card.*

class RequestAdditionalCardFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    // activityViewModels scopes the view model to the hosting activity, so selections and limits
    // outlive this fragment's view and are shared with the activity's other fragments.
    private val viewModel : RequestAdditionalCardViewModel by activityViewModels { factory }

    // Read once, on first access. It stays null when the fragment was built without newInstance,
    // and then onViewCreated skips bind.
    private val details: RespostaDadosPortadorAdicional? by lazy {
        arguments?.getParcelable<RespostaDadosPortadorAdicional>("EXTRA_ADDITIONAL_DETAILS")
    }

    // Assigned only inside the organizedAccounts observer. The sp_conta listener reads it, so a
    // selection must not fire before the first emission, or the lateinit access throws.
    private lateinit var accountAdapter : ArrayAdapter<RequestAdditionalAccount>
    private lateinit var addressesCustomAdapter : EnderecoSpinnerAdapter

    companion object {
        /**
         * The limit goes in under its own key as a Serializable, because BigDecimal is not
         * Parcelable. bind reads it back with a safe cast.
         */
        fun newInstance(data: RespostaDadosPortadorAdicional, limit: BigDecimal): RequestAdditionalCardFragment {
            return RequestAdditionalCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_ADDITIONAL_DETAILS", data)
                    putSerializable("EXTRA_CARD_ACCOUNT_LIMIT", limit)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_request_additional_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
       setupListeners()
       details?.let { bind(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. The mci observer in subscribe then sends the screen-tracking event
        // each time a value arrives.
        viewModel.getMci()
    }

    private fun bind(adicional: RespostaDadosPortadorAdicional)  {
        tv_nome.text = Mask.requestCardMask(adicional.dadosAdicional.nomS)
        // Left-pads the CPF number to 11 digits to restore leading zeros lost in the numeric
        // value, e.g. 1234567890 becomes 01234567890.
        tv_cpf.text = Mask.requestCardMask(adicional.dadosAdicional.codCpfCgcS.toString().padStart(11, '0'))
        // The date comes with dots as separators. Swapping them gives a slash-separated date, so
        // dd.mm.yyyy shows as dd/mm/yyyy.
        tv_data_nascimento.text = Mask.requestCardMask(adicional.dadosAdicional.dtaNascCsntS.replace(".", "/"))
        tv_nome_personalizado.text = Mask.requestCardMask(adicional.nomePersonalizado)
        // A zero instalment value shows the plain annuity text. Otherwise it shows count and money
        // value, e.g. 3 and 10 give "3 x " followed by 10 formatted by toMoney.
        tv_anuidade.text = if (adicional.anuidade.valorParcelaAdicional.isZero()) adicional.anuidade.textoAnuidade else adicional.anuidade.quantidadeParcelaAdicional.toString() + " x " +
                adicional.anuidade.valorParcelaAdicional.toMoney()
        // If the key is missing or holds another type, the safe cast gives null, and the limit
        // label text is set to null.
        val limit : BigDecimal? = arguments?.getSerializable("EXTRA_CARD_ACCOUNT_LIMIT") as? BigDecimal
        tv_limite.text = limit?.toMoney()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Subscribing here runs after onViewCreated, so the synthetic view references and
            // viewLifecycleOwner already exist.
            subscribe()
    }

    private fun subscribe() {
        // These calls come before the observers are attached. That order still works, because
        // LiveData delivers its latest value when an observer is added.
        viewModel.organizeAccounts()
        viewModel.organizeAddresses()
        // Keeps the spinner in line with a selection that was set elsewhere. It finds the position
        // by equality in the organized list.
        viewModel.selectedAccount.observe(viewLifecycleOwner, Observer { account ->
            viewModel.organizedAccounts.value?.indexOf(account)?.let { sp_conta.setSelection(it)  }
        })
        viewModel.selectedAddress.observe(viewLifecycleOwner, Observer { endereco ->
            viewModel.organizedAddresses.value?.indexOf(endereco)?.let { sp_endereco.setSelection(it)  }
        })
        viewModel.organizedAccounts.observe(this, Observer {accounts ->
            accountAdapter = ArrayAdapter(requireContext(), R.layout.simple_list_item, accounts.filterNotNull())
            sp_conta.adapter = accountAdapter
        })
        viewModel.organizedAddresses.observe(this, Observer { addresses ->
            addressesCustomAdapter = EnderecoSpinnerAdapter(requireContext(), R.layout.spinner_item_endereco, addresses)
            sp_endereco.adapter = addressesCustomAdapter
        })
        // Hides the account group on any emission, whatever the value.
        viewModel.noAccounts.observe(this, Observer {
            this.group_contas.visibility = View.GONE
        })
        viewModel.openCardLimit.observe(viewLifecycleOwner, Observer { limit ->
            LimitDialog.newInstance(limit).also {
                // Request code 15 sends the chosen limit back to onActivityResult.
                it.setTargetFragment(this@RequestAdditionalCardFragment, 15)
            }.show(requireFragmentManager(), "LimitDialog")
        })
        viewModel.currentLimit.observe(viewLifecycleOwner, Observer { limit ->
            tv_limite.text = limit.toMoney()
        })
        viewModel.success.observe(viewLifecycleOwner, Observer {
           MessageDialog.newInstance(
                getString(R.string.pedido_realizado_com_sucesso),
                getString(R.string.msg_acompanhar_cartao_timeline),
                 iconRes =  R.drawable.ic_check_circle_green_24dp
           ).also {
                // Request code 1 marks the success dialog in onActivityResult.
                it.setTargetFragment(this@RequestAdditionalCardFragment, 1)
            }.show(requireFragmentManager(), "MessageDialog")
        })
        viewModel.mci.observe(viewLifecycleOwner, Observer { mci ->
            sendScreenToPiwik(fragmentPath, getString(R.string.solicitar_cartao_adicional) + " Dados Adicional", mci, viewModel.deviceNickname.value)
        })
    }

    private fun setupListeners() {
        btn_solicitar.setOnClickListener { viewModel.request() }
        sp_conta.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Writing the selection triggers the selectedAccount observer, which sets the
                // spinner to the same position again.
                accountAdapter.getItem(position)?.let { viewModel.selectedAccount.value = it }
            }
        }
        sp_endereco.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                addressesCustomAdapter.getItem(position)?.let { viewModel.selectedAddress.value = it}
            }
        }
        // Tapping the limit area only asks the view model. The dialog opens when openCardLimit
        // emits.
        view_limite.setOnClickListener { viewModel.openCardLimit() }
    }

    override fun getFragmentTag(): String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled dialog, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 15: limit dialog, 1: success message dialog
            when (requestCode) {
                15 -> {
                    data?.extras?.let {
                        // The new limit goes to currentLimit, whose observer refreshes the limit
                        // label.
                        viewModel.currentLimit.value = it.getSerializable("EXTRA_LIMIT_VALUE") as? BigDecimal
                    }
                }
                // Passes RESULT_OK to the hosting activity.
                1 -> activity?.setResult(resultCode)
            }
        }
    }

    override fun getTitle(): String = ""

    override fun getIcon(): Int = 0
}
