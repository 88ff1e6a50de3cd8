/*
 * Shows the summary screen after a limit change. newInstance packs the adjustment response, the
 * chosen value and two flags into the fragment arguments. onViewCreated registers observers, then
 * copies those arguments into the view model, and the selectedValue observer fills the summary
 * text views from them. onStart asks the view model for mci, and that observer sends a screen-view
 * event. The confirm button hands control back to the host activity.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.viewmodel.LimitsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton

import java.math.BigDecimal

import javax.inject.Inject

class LimitsChangeSuccessFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Built lazily through the injected factory, so factory must be injected before viewModel is
     * first read in onViewCreated.
     */
    private val viewModel: LimitsViewModel by viewModels { factory }


    lateinit var limitsActivity: LimitsActivity
    private var limitAuto: Boolean = false
    private var limitEmergency: Boolean = false

    override fun getTitle(): String = getString(R.string.limite_alterado)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any other activity; the confirm button
        // relies on this reference.
        limitsActivity = this.activity as LimitsActivity
        return inflater.inflate(R.layout.fragment_limits_change_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe()
        setupListeners()

        viewModel.limit.value = this.arguments?.getParcelable<RespostaLimiteAjuste>("limit")
        // Requires a non-null "selected_value" argument, because the cast to non-null BigDecimal
        // throws otherwise.
        viewModel.selectedValue.value = this.arguments?.getSerializable("selected_value") as BigDecimal
        // The observer reads these flags only once the view lifecycle reaches STARTED, so setting
        // them after subscribe() still shows the right values.
        limitAuto = this.arguments?.getBoolean("limit_auto") ?: false
        limitEmergency = this.arguments?.getBoolean("limit_emergency") ?: false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each new mci value sends the screen event again.
        viewModel.getMci_2()

    }

    private fun subscribe() {
        viewModel.apply {
            mci.observe(viewLifecycleOwner) {
                sendScreenToPiwik(
                    getFragmentPath(),
                    "Alteração de limite realizada com sucesso",
                    it,
                    deviceNickname.value
                )
            }
            // availableValue and usedValue are not observed; they are read from the view model
            // each time selectedValue changes.
            selectedValue.observe(viewLifecycleOwner) {
                val tvLimiteTotal = requireView().findViewById<AppCompatTextView>(R.id.tv_limite_total)
                tvLimiteTotal.text = it.toMoney()


                val tvLimiteDisponivel = requireView().findViewById<AppCompatTextView>(R.id.tv_limite_disponivel)
                tvLimiteDisponivel.text = availableValue.toMoney()


                val tvLimiteUtilizado = requireView().findViewById<AppCompatTextView>(R.id.tv_limite_utilizado)
                tvLimiteUtilizado.text = usedValue.toMoney()


                val tvLimiteAuto = requireView().findViewById<AppCompatTextView>(R.id.tv_limite_auto)
                // Shows "sim" or "nao" from the flag read out of the arguments.
                tvLimiteAuto.text = if (limitAuto) getString(R.string.sim) else getString(R.string.nao)

                val tvLimiteEmergency = requireView().findViewById<AppCompatTextView>(R.id.tv_limite_emergency)
                tvLimiteEmergency.text = if (limitEmergency) getString(R.string.sim) else getString(R.string.nao)
            }
        }
    }

    private fun setupListeners() {
        val btnConfirm = requireView().findViewById<MaterialButton>(R.id.btn_confirm)
        btnConfirm.setOnClickListener {
            // The host activity ends the flow; this fragment does no cleanup of its own.
            limitsActivity.finishWithResult()
        }
    }

    override fun getFragmentTag(): String = "change_limit_emergency"

    override fun getIcon(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The keys must match the ones read in onViewCreated, or the values come back as null or
         * false.
         */
        fun newInstance(
            limit: RespostaLimiteAjuste?,
            selectedValue: BigDecimal?,
            limitAuto: Boolean,
            limitEmergency: Boolean
        ): LimitsChangeSuccessFragment {
            return LimitsChangeSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("limit", limit)
                    putBoolean("limit_auto", limitAuto)
                    putBoolean("limit_emergency", limitEmergency)
                    putSerializable("selected_value", selectedValue)
                }
            }
        }
    }

}
