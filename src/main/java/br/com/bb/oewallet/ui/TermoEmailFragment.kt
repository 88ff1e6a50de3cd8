/*
 * Shows the user's registered e-mails in a list inside a TermoEmailActivity, sharing a
 * TermoEmailViewModel with that activity. onAttach stores the host activity, which the adapter
 * callbacks and buttons use to open other screens. onViewCreated wires the list and buttons,
 * subscribes to the view model's LiveData and then requests the e-mails. The view model's streams
 * drive what is visible: the loading overlay, the flipper page, messages and the list itself.
 * Deleting a row first asks for confirmation in a dialog.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.EmailAdapter
import br.com.bb.oewallet.http.response.RespostaEmail
import br.com.bb.oewallet.ui.util.EmailSwipeCallback
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.TermoEmailViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_termo_email.*

class TermoEmailFragment : BaseFragment() {

    companion object {
        fun newInstance() = TermoEmailFragment()
    }

    override fun getFragmentTag(): String = "termo_emails"

    override fun getIcon(): Int = 0
    override fun getTitle(): String = getString(R.string.meus_emails)

    private lateinit var emailActivity: TermoEmailActivity
    @Inject
    lateinit var factory: ViewModelFactory
    // activityViewModels scopes the instance to the host activity, so its other fragments share
    // this state; factory is read on first access and must be set by then.
    private val viewModel by activityViewModels<TermoEmailViewModel> { factory }
    // Built lazily, so the lambdas are created only after onAttach has set emailActivity; the
    // first passes the row to startNovo, the second asks before deleting it.
    val adapter: EmailAdapter by lazy {
        EmailAdapter(
            {email -> emailActivity.startNovo(email) },
            {email -> deleteEmail(email)}
        )
    }

    // Nothing is deleted until the user taps the positive button; the negative button has no
    // listener and only dismisses the dialog.
    private fun deleteEmail(email: RespostaEmail) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialog).apply {
            setTitle(R.string.confirmacao)
            setMessage(
                getString(
                    R.string.message_delete_email_confirmation,
                    email.textoEmail
                )
            )
            setPositiveButton(R.string.sim) { _, _ -> viewModel.deleteEmail(email) }
            setNegativeButton(R.string.nao, null)
            show()

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        emailActivity = context as TermoEmailActivity
        viewModel.mci_2

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_termo_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribe()
        // Runs on every view creation, so returning to this fragment reloads the list.
        viewModel.listEmails()
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives the view, so it is detached here to
        // drop the RecyclerView's link to it.
        rv_emails.adapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        emailActivity.supportActionBar?.show()
        setupRecycler()
        setupListeners()
    }

    private fun setupRecycler() {
        rv_emails.adapter = adapter

        val callback = EmailSwipeCallback()
        ItemTouchHelper(callback).attachToRecyclerView(rv_emails)
    }

    private fun setupListeners() {
        btn_novo.setOnClickListener {
            emailActivity.startNovo()
        }
        btn_tentar_novamente.setOnClickListener {
            // Retry repeats the same list request.
            viewModel.listEmails()
        }
        btn_termo_autorizacao.setOnClickListener {
            emailActivity.startOpcoes()
        }
    }

    private fun subscribe() {
        // Each mci emission reports the screen with the current device nickname, which may still
        // be null.
        viewModel.mci.observe(viewLifecycleOwner, Observer { mci ->
            sendScreenToPiwik(getFragmentPath(), getTitle(), mci, viewModel.deviceNickname.value)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            view_loading.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.viewFlipperChild.observe(viewLifecycleOwner, Observer {
            if (it == null || vwf_email.displayedChild != it) {
                vwf_email.displayedChild = it!!
            }
        })

        // A non-snackbar message replaces the error text and disables the authorization button
        // until a new e-mail list arrives and enables it again. Errors are also reported as an
        // event with the current url, mci and nickname.
        viewModel.message.observe(viewLifecycleOwner, Observer {
            btn_tentar_novamente.visibility = if (it.showButton) View.VISIBLE else View.GONE

            if (it.isSnackbar) {
                SnackbarUtil.make(requireView(), it.message)?.show()
            } else {
                tv_error_message.text = it.message.msg
                btn_termo_autorizacao.isEnabled = false
            }

            if (it.isError) {
                sendEventToPiwik(
                    "Erro",
                    it.message.msg,
                    viewModel.url.value,
                    viewModel.mci.value,
                    viewModel.deviceNickname.value
                )
            }
        })

        viewModel.emails.observe(viewLifecycleOwner, Observer{
            adapter.submitList(it)
            btn_termo_autorizacao.isEnabled = true
        })

    }
}
