/*
 * Lets the user switch emergency credit evaluation on or off. subscribe mirrors the view model's
 * LiveData into the flipper, switch, error text, snackbar and loading overlay, then requests the
 * current value. Confirm sends the switch state only if it differs from the last loaded value;
 * otherwise it shows an information bottom sheet. A successful update moves the activity to its
 * success screen, and the value is reloaded after every result.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.EmergencyCreditViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_emergency_credit.*

class EmergencyCreditFragment: BaseFragment() {

    companion object {
        fun newInstance(): EmergencyCreditFragment = EmergencyCreditFragment()
    }

    @Inject
    lateinit var factory: ViewModelFactory

    // Last value received from the view model. Confirm compares the switch against it to detect a
    // change.
    var isEstadoInicioChecked: Boolean = false

    // Scoped to this fragment and built by the injected factory, so factory must be set before
    // viewModel is first used.
    private val viewModel by viewModels<EmergencyCreditViewModel>({ this}) { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_emergency_credit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subscribe ends by requesting the value, so the click handlers and all observers are
        // already in place when results arrive.
        setupViews()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTitle() = getString(R.string.avaliacao_emergencial_credito)

    override fun getFragmentTag() = "emergency_credit"

    override fun getIcon(): Int = 0

    private fun setupViews() {
        btn_emergency_credit_confirm.setOnClickListener{
            // Example: if false was loaded and the user turns the switch on, true != false, so the
            // new value is written and sent. If the switch is unchanged, nothing is sent.
            if (swt_emergency_credit.isChecked != isEstadoInicioChecked) {
                viewModel.isEmergencyCreditAcccept.value = swt_emergency_credit.isChecked
                viewModel.setCreditEmergencyValue()
            } else {
                showBottomSheet()
            }
        }

        btn_tentar_novamente.setOnClickListener {
            // Retrying just reloads the current value.
            viewModel.getCreditEmergencyValue()
        }
    }

    private fun showBottomSheet() {
        val bs = EmergencyCreditBottomSheetFragment()
        bs.show(parentFragmentManager, "EmergencyCreditBottomSheetFragment")
    }

    private fun subscribe() {
        with(viewModel) {
            flipperChild.observe(viewLifecycleOwner, Observer { flipperChild ->
                if (vwf_emergency_credit.displayedChild != flipperChild || flipperChild == null) {
                    vwf_emergency_credit.displayedChild = flipperChild
                }
            })
            isEmergencyCreditAcccept.observe(viewLifecycleOwner, Observer {
                // Switch and baseline get the same value, so a value loaded here does not count as
                // a user change.
                swt_emergency_credit.isChecked = it
                isEstadoInicioChecked = it
            })
            message.observe(viewLifecycleOwner, Observer {
                tv_error_message.text = it
            })
            messageSnackbar.observe(viewLifecycleOwner, Observer {
                // Sends the url, mci and deviceNickname values as they stand when the error
                // arrives.
                sendEventToPiwik("Erro", it.msg, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
                SnackbarUtil.make(requireView(), it)?.show()
            })
            isLoading.observe(viewLifecycleOwner, Observer {
                view_loading.visibility = if (it) View.VISIBLE else View.GONE
            })
            isSuccess.observe(viewLifecycleOwner, Observer {
                // first says whether the update succeeded, and second chooses the enrolled or
                // cancelled text.
                if (it.first) {
                    val message = if (it.second) {
                         getString(R.string.avaliacao_emergencial_credito_aderida)
                    } else {
                         getString(R.string.avaliacao_emergencial_credito_cancelada)
                    }
                    (activity as? EmergencyCreditActivity)?.let {
                        it.startSucess(message)
                    }
                    sendEventToPiwik("Sucesso", message, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
                }
                viewModel.getCreditEmergencyValue()
            })
            getCreditEmergencyValue()
        }
    }
}
