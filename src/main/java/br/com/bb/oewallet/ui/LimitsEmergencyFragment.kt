/*
 * Shows the question of whether to also raise the emergency limit while a limit change is in
 * progress, then passes the user's answer on. The arguments built by newInstance are copied into
 * LimitsViewModel once the view exists, and the fragment then asks the model for the emergency
 * credit rate. Observers on the model's LiveData switch the flipper page, fill in the question
 * text, log screens and errors to Piwik, and show a retry dialog on failure. Both buttons open
 * LimitsChangeSubmissionFragment with the same limit data, differing only in the emergency flag.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.viewmodel.LimitsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_limits_emergency.*
import java.math.BigDecimal

class LimitsEmergencyFragment : BaseFragment() {
	@Inject
	lateinit var factory: ViewModelFactory

	private val viewModel: LimitsViewModel by viewModels { factory }

	override fun getFragmentTag(): String = "change_limit_emergency"

	override fun getTitle(): String = ""

	override fun getIcon(): Int = 0

	private lateinit var limitsActivity: LimitsActivity
	private var limitAuto = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The host must be a LimitsActivity, because the cast fails otherwise; the reference is
		// kept so the buttons can swap fragments later.
		limitsActivity = activity as LimitsActivity

		return inflater.inflate(R.layout.fragment_limits_emergency, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewModel.limit.value = arguments?.getParcelable("limit")
		// The selected_value argument must be present, because a missing value would make this
		// non-null cast throw.
		viewModel.selectedValue.value = arguments?.getSerializable("selected_value") as BigDecimal
		limitAuto = arguments?.getBoolean("limit_auto") ?: false

		// Listeners and observers are set up before the rate request is fired.
		setupListeners()
		subscribe()
		viewModel.getEmergencyCreditRate()

		super.onViewCreated(view, savedInstanceState)
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the mci observer logs the screen again each time the fragment
		// becomes visible.
		viewModel.getMci_2()
	}

	private fun subscribe() {
		viewModel.apply {
			mci.observe(viewLifecycleOwner, Observer {
				this@LimitsEmergencyFragment
					.sendScreenToPiwik(fragmentPath, "Aumento limite emergencial", it, deviceNickname.value)
			})

			viewFlipperChild.observe(viewLifecycleOwner, Observer {
				if (vwf_limits.displayedChild != it) {
					vwf_limits.displayedChild = it
				}
			})

			snackbarMessage.observe(viewLifecycleOwner, Observer {
				this@LimitsEmergencyFragment.sendEventToPiwik(
					"Erro",
					it.msg,
					url.value,
					mci.value,
					deviceNickname.value
				)

				val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
				builder.setTitle(R.string.erro)
				builder.setMessage(it.message ?: getString(R.string.erro))
				// Retry only repeats the emergency rate request, whatever produced the error.
				builder.setPositiveButton(R.string.tentar_novamente) { _, _ ->
					viewModel.getEmergencyCreditRate()
				}
				builder.setNegativeButton(R.string.cancelar) { _, _ ->
					requireActivity().onBackPressed()
				}
				// The dialog cannot be dismissed, so the user must either retry or leave the
				// screen.
				builder.setCancelable(false)
				builder.show()
			})

			emergencialCreditRate.observe(viewLifecycleOwner, Observer {
				tv_question.text = getString(
					R.string.mensagem_aumentar_limite_emergency,
					BigDecimal(it.valorTipoNumero.toString()).toMoney()
				)
			})

		}
	}

	private fun setupListeners() {

		btn_avancar.setOnClickListener {
			openLimitsChangeSubmission(true)
		}

		btn_nao.setOnClickListener {
			openLimitsChangeSubmission(false)
		}
	}

	/**
	 * The "advance" button passes true and the "no" button passes false.
	 */
	private fun openLimitsChangeSubmission(emerg: Boolean) {
		limitsActivity.replaceFragment(
			LimitsChangeSubmissionFragment.newInstance(
				viewModel.limit.value,
				viewModel.selectedValue.value,
				limitAuto,
				limitEmergency = emerg
			)
		)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		/**
		 * The keys stored here must match the ones read in onViewCreated.
		 */
		fun newInstance(limit: RespostaLimiteAjuste?, selectedValue: BigDecimal?, limitAuto: Boolean): LimitsEmergencyFragment {
			val fragment = LimitsEmergencyFragment()
			val args = Bundle()
			args.putParcelable("limit", limit)
			args.putBoolean("limit_auto", limitAuto)
			args.putSerializable("selected_value", selectedValue)

			fragment.arguments = args
			return fragment
		}
	}
}
