/*
 * Displays a success screen whose message, title and exit behaviour come from the arguments bundle
 * filled by newInstance. The message is set on its view directly. The title goes into
 * SucessoViewModel and comes back through its title LiveData. On each start the fragment asks the
 * view model for the mci, and its arrival triggers a Piwik screen report. The OK button either
 * finishes the host activity or unwinds the back stack.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.SucessoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton

class SucessoFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: SucessoViewModel by viewModels { factory }

    override fun getFragmentTag(): String = "success_fragment"

    override fun getTitle(): String = getString(R.string.sucesso)

    override fun getIcon(): Int = 0

    /**
     * Each argument is read once, on first access. A missing bundle or key yields an empty string
     * or false.
     */
    private val titleReceived: String by lazy { arguments?.getString("title") ?: "" }
    private val message: String by lazy { arguments?.getString("message") ?: "" }
    private val isFinishActivity: Boolean by lazy { arguments?.getBoolean("is_finish_activity") ?: false }

    companion object {
        fun newInstance(message: String, title: String, finishActivity: Boolean): SucessoFragment {
            return SucessoFragment().also {
                val bundle = Bundle()
                bundle.putString("message", message)
                bundle.putString("title", title)
                bundle.putBoolean("is_finish_activity", finishActivity)

                it.arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sucesso, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()
        subscribe()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to the screen fetches the mci again and, through
        // the mci observer, reports the screen again.
        viewModel.getMci()
    }

    private fun setupViews() {
        viewModel.setTitle(titleReceived)

        val messageView = requireView().findViewById<TextView>(R.id.tv_message)
        messageView.text = message
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_ok).setOnClickListener {
            if (isFinishActivity) {
                activity?.finish()
            } else {
                // Popping the first entry with POP_BACK_STACK_INCLUSIVE removes it and everything
                // above it. The user returns to the state from before any entry was added.
                val backIndex = activity?.supportFragmentManager?.getBackStackEntryAt(0)
                backIndex?.id?.let {
                    activity?.supportFragmentManager?.popBackStack(it, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }

    private fun subscribe() {
        viewModel.mci.observe(viewLifecycleOwner, Observer {
            // The device nickname is not observed. It is read as whatever value it holds when the
            // mci arrives.
            sendScreenToPiwik(fragmentPath, getTitle(), it, viewModel.deviceNickname.value)
        })
        viewModel.title.observe(viewLifecycleOwner, Observer { title ->
            val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            // Leading and trailing whitespace in the title is trimmed here, at display time.
            tvTitle.text = title.trim()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
