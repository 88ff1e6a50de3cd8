/*
 * Shows the confirmation step of a limit change and submits it on demand. The adjustment, chosen
 * value and the two option flags arrive as fragment arguments, are pushed into the shared
 * LimitsViewModel and are rendered by LiveData observers. The confirm button asks the view model
 * to submit, while loading, error and analytics feedback come back through further observed
 * LiveData. When statusState emits true, the host activity swaps in the success screen with the
 * same four values.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.viewmodel.LimitsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal

class LimitsChangeSubmissionFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate builds the
     * view model lazily from this factory.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Assigned in onCreateView by a hard cast, so this fragment can only be hosted by
     * LimitsActivity; any other host throws ClassCastException.
     */
    lateinit var limitsActivity: LimitsActivity
    private val viewModel: LimitsViewModel by viewModels { factory }
    private var limitAuto: Boolean = false
    private var limitEmergency: Boolean = false

    override fun getIcon(): Int {
        return 0
    }

    override fun getTitle(): String {
        return getString(R.string.confirmacao)
    }

    override fun getFragmentTag() = "confirmacao_alteracao_limite"

    companion object {
        /**
         * The bundle keys written here must match the ones read back in onViewCreated; a null
         * selectedValue would later fail that read.
         */
        fun newInstance(
            ajuste: RespostaLimiteAjuste?,
            selectedValue: BigDecimal?,
            limitAuto: Boolean,
            limitEmergency: Boolean
        ): LimitsChangeSubmissionFragment {
            val fragment = LimitsChangeSubmissionFragment()
            val bundle = Bundle()
            bundle.putParcelable("limit", ajuste)
            bundle.putBoolean("limit_auto", limitAuto)
            bundle.putBoolean("limit_emergency", limitEmergency)
            bundle.putSerializable("selected_value", selectedValue)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        limitsActivity = activity as LimitsActivity

        return inflater.inflate(
            R.layout.fragment_limits_change_submission,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
        setupListeners()
        // Observers are registered first, but LiveData only delivers once the view lifecycle is
        // started, so the flags assigned below are already set when the selectedValue observer
        // renders them.
        viewModel.limit.value = arguments?.getParcelable("limit")
        // The selected_value argument must be present and non-null, since this non-null cast
        // throws otherwise.
        viewModel.selectedValue.value = arguments?.getSerializable("selected_value") as BigDecimal
        limitAuto = arguments?.getBoolean("limit_auto", false) ?: false
        limitEmergency = arguments?.getBoolean("limit_emergency", false) ?: false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the mci observer below uses the result to report the screen view.
        viewModel.getMci_2()
    }

    private fun subscribe() {
        viewModel.mci.observe(viewLifecycleOwner, Observer { mci ->
            sendScreenToPiwik(
                fragmentPath,
                "Confirmar altera\u00e7\u00e3o de limite",
                mci,
                viewModel.deviceNickname.value
            )
        })

        // All five fields refresh only when selectedValue emits; available and used amounts are
        // read from the view model at that moment rather than observed.
        viewModel.selectedValue.observe(viewLifecycleOwner, Observer { value ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_total).text =
                value.toMoney()

            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_disponivel).text =
                viewModel.availableValue.toMoney()

            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_utilizado).text =
                viewModel.usedValue.toMoney()

            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_auto).text =
                getString(if (limitAuto) R.string.sim else R.string.nao)

            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_emergency).text =
                getString(if (limitEmergency) R.string.sim else R.string.nao)
        })

        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer<ErrorResource.Snackbar> {
            // The error is reported to analytics with the current url, mci and device nickname
            // before the dialog is shown.
            sendEventToPiwik(
                "Erro", it.msg, viewModel.url.value,
                viewModel.mci.value, viewModel.deviceNickname.value
            )

            AlertDialog.Builder(requireContext(), R.style.AlertDialog).apply {
                setTitle(R.string.aviso)
                setMessage(it.message)
                setPositiveButton(R.string.ok, null)
                show()
            }
        })

        viewModel.viewFlipperChild.observe(
            viewLifecycleOwner,
            Observer {
                // Child index 1 means loading and shows the overlay; any other index, such as 0,
                // hides it.
                requireView().findViewById<FrameLayout>(R.id.fl_loading).visibility = when (it) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
            })

        viewModel.statusState.observe(viewLifecycleOwner, Observer {
            // Only a true status navigates; false emissions are ignored, leaving the user on this
            // screen.
            if (it) {
                limitsActivity.replaceFragment(
                    LimitsChangeSuccessFragment.newInstance(
                        viewModel.limit.value,
                        viewModel.selectedValue.value,
                        limitAuto,
                        limitEmergency
                    )
                )
            }
        })
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // Sends the flags as received in the arguments; the amount and adjustment are already
            // held by the view model.
            viewModel.confirmLimit(limitAuto, limitEmergency)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
