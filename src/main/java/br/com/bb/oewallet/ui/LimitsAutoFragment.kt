/*
 * Shows the automatic limit-increase step of the limits flow and routes the user on to the next
 * step. newInstance packs a limit and a chosen value into the arguments, and onViewCreated copies
 * them into the shared view model. Each onStart asks the view model for the mci, and the observer
 * sends an analytics screen event once that value arrives. Both buttons lead to the same routing
 * method, which differs only in the boolean it passes on.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.viewmodel.LimitsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal

class LimitsAutoFragment : BaseFragment() {

    private val viewModel: LimitsViewModel by viewModels { factory }
    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var limitsActivity: LimitsActivity

    override fun getTitle(): String = ""
    override fun getIcon(): Int = 0
    override fun getFragmentTag(): String = "change_limit_auto"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host must be a LimitsActivity, or this cast throws; the reference is kept so the
        // fragment can call replaceFragment later.
        limitsActivity = activity as LimitsActivity
        return inflater.inflate(R.layout.fragment_limits_auto, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The arguments are copied into the view model each time the view is created, so the
        // routing below reads them from the view model.
        viewModel.limit.value = arguments?.getParcelable("limit")
        viewModel.selectedValue.value = arguments?.getSerializable("selected_value") as BigDecimal

        setupListeners()
        // The observer is attached here, before onStart calls getMci, so the mci emission is
        // observed.
        subscribe()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci()
    }

    private fun subscribe() {
        viewModel.mci.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(s: String?) {
                sendScreenToPiwik(fragmentPath, "Aumento de limite automático", s, viewModel.deviceNickname.value)
            }
        })
    }

    private fun setupListeners() {
        // btn_avancar passes true as canChangeByCall and btn_nao passes false; nothing else
        // differs between the two paths.
        requireView().findViewById<MaterialButton>(R.id.btn_avancar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openLimitsEmercgencyFragment(true)
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btn_nao).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openLimitsEmercgencyFragment(false)
            }
        })
    }

    private fun openLimitsEmercgencyFragment(canChangeByCall: Boolean) {
        // A null limit, or a limit whose statusAnaliseEmergencial is false, goes to
        // LimitsEmergencyFragment; only a limit with that flag true goes straight to
        // LimitsChangeSubmissionFragment.
        val fragment = if (viewModel.limit.value != null && viewModel.limit.value!!.statusAnaliseEmergencial) {
            LimitsChangeSubmissionFragment.newInstance(viewModel.limit.value, viewModel.selectedValue.value, canChangeByCall, true)
        } else {
            LimitsEmergencyFragment.newInstance(viewModel.limit.value, viewModel.selectedValue.value, canChangeByCall)
        }
        limitsActivity.replaceFragment(fragment)
    }

    companion object {

        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun newInstance(limit: RespostaLimiteAjuste?, selectedValue: BigDecimal?): LimitsAutoFragment {
            val fragment = LimitsAutoFragment()
            val args = Bundle()
            args.putParcelable("limit", limit)
            args.putSerializable("selected_value", selectedValue)
            fragment.arguments = args
            return fragment
        }
    }

}
