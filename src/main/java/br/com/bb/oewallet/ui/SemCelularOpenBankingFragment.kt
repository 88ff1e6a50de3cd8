/*
 * Shows a fixed screen whose single button logs the user out. A tap only calls viewModel.logout.
 * Navigation waits until the view model's logout LiveData emits, which subscribe observes for the
 * view's lifecycle. The response is to open LoginActivity in a fresh task and finish the host
 * activity.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.SemCelularOpenBankingViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SemCelularOpenBankingFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: SemCelularOpenBankingViewModel by viewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sem_celular_open_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe()

        requireView()
            .findViewById<LinearLayout>(R.id.btn_sem_celular_entendi)
            .setOnClickListener {
                viewModel.logout()
            }
    }

    private fun subscribe() {
        // Any emitted value triggers navigation, and its content is ignored.
        viewModel.logout.observe(viewLifecycleOwner, Observer {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK wipes the existing back stack, so pressing Back on
            // the login screen cannot return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.finish()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
