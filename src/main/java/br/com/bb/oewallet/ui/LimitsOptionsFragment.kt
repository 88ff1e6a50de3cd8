/*
 * Shows one switch that mirrors a status value from LimitsViewModel and sends the user's toggles
 * back to it. Observers set up in onViewCreated keep the switch in step, show error snackbars and
 * log analytics; each onStart asks the view model again through getMci_2, and each mci value logs
 * a screen view.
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
import br.com.bb.oewallet.viewmodel.LimitsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_limits_options.*

class LimitsOptionsFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    // Scoped to this fragment through the injected factory, so factory must be set before the
    // first read of viewModel.
    internal val viewModel: LimitsViewModel by viewModels({ this }, { factory })

    override fun getTitle() = getString(R.string.aumento_automatico_limite)

    override fun getFragmentTag() = ""

    override fun getIcon() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_limits_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci_2()
    }

    fun subscribe() {
        viewModel.statusState.observe(viewLifecycleOwner, Observer { status ->
            sw_aumento_automativo.setOnCheckedChangeListener(null)
            sw_aumento_automativo.isChecked = status
            sw_aumento_automativo.setOnCheckedChangeListener { _, isChecked ->
                viewModel.check(isChecked)
            }
        })

        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer {
            // url, mci and deviceNickname are read as whatever they hold now, so any of them may
            // still be null here.
            sendEventToPiwik("Erro",it.msg,viewModel.url.value,viewModel.mci.value,viewModel.deviceNickname.value)
            SnackbarUtil.make(
                limits_options_view,
                it
            )?.show()
        })

        viewModel.mci.observe(viewLifecycleOwner, Observer {
            sendScreenToPiwik(getFragmentPath(),
                getTitle(),
                it,
                viewModel.deviceNickname.value)
        })

        // Runs on every view creation, after all observers are attached.
        viewModel.init()
   }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
