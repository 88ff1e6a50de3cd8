/*
 * Dialog that shows a virtual card passed in its arguments under "EXTRA_CARD" and lets the user
 * copy the card number. subscribe() hands the card to OurocardEViewModel, and the view model's
 * card stream fills VirtualCardView. The copy button asks the view model for the number, and the
 * cardNumber stream puts it on the clipboard, shows a toast and closes the dialog. Injection in
 * onAttach must come before anything reads the lazy viewModel.
 */
package br.com.bb.oewallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.ui.widget.VirtualCardView
import br.com.bb.oewallet.viewmodel.OurocardEViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OurocardEDialog : androidx.fragment.app.DialogFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Lazy, so factory is first read from the click handlers or subscribe(), both of which run
     * after onAttach has injected it.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, factory).get(OurocardEViewModel::class.java) }

    /**
     * Null when the dialog has no arguments or the key is absent; that null is passed unchanged to
     * setCard.
     */
    private val card: RespostaCartaoVirtual? by lazy { arguments?.getParcelable<RespostaCartaoVirtual>("EXTRA_CARD") }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets factory before any later lifecycle step can reach
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.dialog_ourocard_e, null)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = WindowManager.LayoutParams()
        // Starts from the window's current attributes and then overrides only width and height, so
        // the dialog spans the full width and wraps its content vertically.
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_copiar_numero).setOnClickListener { viewModel.copyCardNumber() }
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener { dismiss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called after onViewCreated, so the view already exists when the observers are registered
        // and view!! is read.
        subscribe()
    }

    private fun subscribe() {
        viewModel.run {
            setCard(this@OurocardEDialog.card)
            card.observe(this@OurocardEDialog, Observer { virtual ->
                view!!.findViewById<VirtualCardView>(R.id.view_cartao_virtual).setup(
                        name = virtual.nomePersonalizado,
                        number = virtual.numeroPlasticoFormatado,
                        date = virtual.dataValidadePlastico,
                        cvv = virtual.codigoVerificacaoValidade,
                        bandeira = virtual.bandeira
                )
            })
            cardNumber.observe(this@OurocardEDialog, Observer { number ->
                val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                // The copied text is labelled with a string resource; if the clipboard service is
                // null nothing is copied, but the toast still shows and the dialog still closes.
                clipboard?.setPrimaryClip(ClipData.newPlainText(getString(R.string.numero_ourocard_e), number))

                Toast.makeText(requireContext(), R.string.msg_numero_cartao_copiado, Toast.LENGTH_SHORT).show()
                dismiss()
            })
        }
    }
}
