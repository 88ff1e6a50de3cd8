/*
 * Shows the confirmation summary for an invoice payment and starts the payment from the host
 * activity's shared button. The account, photo and amount come from the InvoicePaymentConfirmation
 * placed in the arguments by newInstance, while the payment date is read from the
 * InvoicePaymentViewModel scoped to the host activity. Tapping the relabelled button calls
 * payInvoice. The paying flag then dims and disables the summary while it is true, and a
 * paymentSuccess emission ends the activity with RESULT_OK.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.asBitmap
import br.com.bb.oewallet.extension.enableViews
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.viewmodel.InvoicePaymentConfirmation
import br.com.bb.oewallet.viewmodel.InvoicePaymentViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.button.MaterialButton

import de.hdodenhof.circleimageview.CircleImageView

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class InvoicePaymentConfirmationFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate uses it on first
     * access.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the host activity rather than this fragment, so it is the same instance the
     * activity's other fragments get and carries whatever date is already in
     * selectedDatePaymentValue.
     */
    private val viewModel: InvoicePaymentViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(InvoicePaymentViewModel::class.java)
    }

    /**
     * Null when the fragment was built without newInstance; in that case onViewCreated skips the
     * whole account and amount block.
     */
    private val paymentConfirmation : InvoicePaymentConfirmation? by lazy {
        arguments?.getParcelable<InvoicePaymentConfirmation>(EXTRA_INVOICE_PAYMENT_CONFIRMATION)
    }

    companion object {
        private const val EXTRA_INVOICE_PAYMENT_CONFIRMATION = "EXTRA_INVOICE_PAYMENT_CONFIRMATION"



        /**
         * The confirmation goes into the arguments Bundle rather than a field, so it survives
         * fragment recreation and the lazy property can read it again.
         */
        fun newInstance(confirmation: InvoicePaymentConfirmation): InvoicePaymentConfirmationFragment {

            val fragment = InvoicePaymentConfirmationFragment()

            val arguments = Bundle()
            arguments.putParcelable(EXTRA_INVOICE_PAYMENT_CONFIRMATION, confirmation)
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invoice_payment_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, account and value refer to the confirmation's properties.
        paymentConfirmation?.apply {

            // The photo is set only when account and photo are non-null and asBitmap yields a
            // bitmap; otherwise iv_foto keeps its layout image.
            account?.apply {
                photo?.apply {
                    asBitmap()?.let {
                        requireView().findViewById<CircleImageView>(R.id.iv_foto).setImageBitmap(it)
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.tv_nome).text = account?.holderName
            requireView().findViewById<TextView>(R.id.tv_agencia).text = "${account?.branch}"
            requireView().findViewById<TextView>(R.id.tv_conta).text = "${account?.account}"

            requireView().findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_valor_debito).text = value?.toMoney()
        }

        // Formatted in the device locale's MEDIUM style; if the shared view model holds no date,
        // the text is set to null and the view shows nothing.
        requireView().findViewById<TextView>(R.id.tv_data).text = viewModel.selectedDatePaymentValue.value?.let {
            it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        }

        // The button belongs to the activity's layout, not this fragment's, so it is found through
        // the activity. Replacing its listener makes a tap start the payment, and the safe call
        // makes this a no-op if the button is absent.
        activity?.apply {
            findViewById<MaterialButton>(R.id.btn_continuar)?.apply {
                text = getString(R.string.confirmar)
                setOnClickListener {
                    viewModel.payInvoice()
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so the requireView calls inside the observers have a view to use.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        subscribe()
    }

    /**
     * These three overrides return blank values to BaseFragment: an empty tag, an empty title and
     * icon 0.
     */
    override fun getFragmentTag(): String {
        return ""
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getIcon(): Int {
        return 0
    }

    /**
     * Repeated on every start; the result reaches the mci observer in subscribe.
     */
    override fun onStart() {
        super.onStart()

        viewModel.getMci_2()
    }

    private fun subscribe() {

        // True while a payment runs: the progress bar shows, enableViews(false) disables the
        // summary's views, and alpha 0.4 dims it. False restores all three.
        viewModel.paying.observe(this, Observer {
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.pb_payment).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.view_resumo_pagamento).enableViews(false)
                requireView().findViewById<LinearLayout>(R.id.view_resumo_pagamento).alpha = 0.4f
            } else {
                requireView().findViewById<ProgressBar>(R.id.pb_payment).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.view_resumo_pagamento).enableViews(true)
                requireView().findViewById<LinearLayout>(R.id.view_resumo_pagamento).alpha = 1f
            }
        })

        // Any emission, whatever its value, sets RESULT_OK and finishes the host activity.
        viewModel.paymentSuccess.observe(this, Observer {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        // Bound to the view lifecycle, so it stops with the view; it sends a screen event with the
        // fragment path, a fixed screen name, the emitted value and the current device nickname,
        // which may be null.
        viewModel.mci.observe(viewLifecycleOwner, Observer {
            sendScreenToPiwik(fragmentPath, "Dados do Pagamento da Fatura", it, viewModel.deviceNickname.value)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
