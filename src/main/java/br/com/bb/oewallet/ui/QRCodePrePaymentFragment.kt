/*
 * Shows the confirmation screen for a QR code payment. It reads the scanned request and card
 * number from the fragment arguments and asks the view model to verify the code. It then fills in
 * the card, amount, merchant, payment type, instalments and password field from the LiveData the
 * view model publishes. Tapping OK sends the typed password to confirmPayment. Progress, success
 * and failure are passed to the host activity, which must be a QRCodePrePaymentActivity because
 * the fragment casts to it. Errors and screen views are also sent as tracking calls, using the
 * url, mci and deviceNickname values.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.getImageResource
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.QRCodePrePaymentViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

class QRCodePrePaymentFragment : BaseFragment() {

    companion object {
        /**
         * Puts the request and card number into the arguments under the same keys that the lazy
         * properties below read.
         */
        fun newInstance(requisicaoQRCode: RequisicaoVisualizarQRCode, card: Long) = QRCodePrePaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_QRCODE", requisicaoQRCode)
                putLong("EXTRA_CARD_NUMBER", card)
            }
        }
    }

    @Inject lateinit var factory: ViewModelFactory


    /**
     * Lazy, so the arguments are first read in setupListeners. The value is null when no request
     * was stored.
     */
    private val requisicaoQRCode by lazy { arguments?.getParcelable<RequisicaoVisualizarQRCode>("EXTRA_QRCODE") }
    /**
     * Falls back to 0 when the key is absent. The whole expression is null only when arguments is
     * null.
     */
    private val numeroPlastico by lazy { arguments?.getLong("EXTRA_CARD_NUMBER", 0L) }

    /**
     * The factory is injected, so it must be set before viewModel is first accessed.
     */
    internal val viewModel by viewModels<QRCodePrePaymentViewModel> { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_qrcode_pre_payment, container, false)

    /**
     * Both steps call requireView, so they must run after onCreateView. The observers are added
     * after verifyCode starts, but LiveData still hands its current value to each new active
     * observer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        // Triggers the mci LiveData, whose observer in subscribe sends the screen-view tracking
        // call. Because this runs in onStart, the call repeats every time the screen comes back.
        viewModel.getMci()
    }

    private fun setupListeners() {
        // Copying to a local lets the nullable lazy value smart-cast to non-null inside the if.
        val requisicaoQRCode = requisicaoQRCode
        if (requisicaoQRCode != null) {
            // The card number is passed as its decimal string, so 1234L becomes "1234".
            viewModel.verifyCode(numeroPlastico.toString(), requisicaoQRCode)
            requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
                // The password is read when the button is tapped, so whatever the field holds at
                // that moment is sent. The field's visibility is driven by requiredPassword.
                viewModel.confirmPayment(requireView().findViewById<TextInputEditText>(R.id.et_senha).text.toString())
            }
        } else {
            // With no request there is nothing to verify, so a long toast is shown and the host
            // activity closes.
            Toast.makeText(requireContext(), getString(R.string.erro_carregar_informacoes_qrcode), Toast.LENGTH_LONG)
                .show()
            requireActivity().finish()
        }
    }

    /**
     * A hard cast that throws ClassCastException if the fragment sits in any other activity.
     */
    private fun qrcodeActivity(): QRCodePrePaymentActivity {
        return requireActivity() as QRCodePrePaymentActivity
    }

    private fun subscribe() {
        viewModel.paymentProgress.observe(this, Observer { show ->
            if (show)
                qrcodeActivity().showProgress()
            else
                qrcodeActivity().hideProgress()
        })

        with(viewModel) {
            qrCodePreview.observe(this@QRCodePrePaymentFragment, Observer {
                requireView().findViewById<TextView>(R.id.tv_card_number).text = it.numeroPlastico
                requireView().findViewById<TextView>(R.id.tv_valor_transacao).text =
                    it.valorTransacao.toMoney()
                requireView().findViewById<TextView>(R.id.tv_nome_compra).text = it.nomeComerciante
                requireView().findViewById<TextView>(R.id.tv_tipo_transacao).text = it.formaPagamento
                // Returns null when no image matches the brand, and then the image view is left
                // unchanged.
                it.bandeira.getImageResource()?.let {
                    requireView().findViewById<ImageView>(R.id.iv_card_brand).setImageResource(it)
                }
            })

            // Formats the count with em_x_parcelas, so 3 fills the placeholder with 3. The
            // visibility comes straight from ShowParcels, so the view model decides whether the
            // line shows.
            showParcels.observe(this@QRCodePrePaymentFragment,
                Observer<QRCodePrePaymentViewModel.ShowParcels> { parcels ->
                    requireView().findViewById<TextView>(R.id.tv_qtd_parcelas).text =
                        getString(R.string.em_x_parcelas, parcels.numParcels)
                    requireView().findViewById<TextView>(R.id.tv_qtd_parcelas).visibility = parcels.visibility
                })

            // The value is a View visibility constant applied directly to the password layout.
            requiredPassword.observe(this@QRCodePrePaymentFragment, Observer { visibility ->
                requireView().findViewById<TextInputLayout>(R.id.til_senha).visibility = visibility
            })

            paymentSuccessful.observe(this@QRCodePrePaymentFragment, Observer {
                qrcodeActivity().showSuccess()
            })

            // Anchored to the root layout. If SnackbarUtil.make returns null, nothing is shown.
            snackbarMessage.observe(this@QRCodePrePaymentFragment, Observer {
                val qrCodeLayout = requireView().findViewById<ConstraintLayout>(R.id.qrcode_layout)
                SnackbarUtil.make(qrCodeLayout, it)?.show()
            })

            // Uses a generic string when the error has no localized message. The same text goes to
            // the tracking event and to the failure screen.
            paymentUnsuccess.observe(this@QRCodePrePaymentFragment, Observer { error ->
                val message = error.localizedMessage ?: getString(R.string.erro_confirmar_pagamento)

                sendEventToPiwik("Erro", message, url.value, mci.value, deviceNickname.value)
                qrcodeActivity().showUnsuccess(message)
            })

            // Tied to viewLifecycleOwner, unlike the other observers, which are tied to the
            // fragment.
            mci.observe(viewLifecycleOwner, Observer {
                sendScreenToPiwik(fragmentPath, "Pré Pagamento por QR Code", it, deviceNickname.value)
            })
        }
    }

    /**
     * Returns an empty tag, a zero icon and an empty title for the BaseFragment contract.
     */
    override fun getFragmentTag(): String = ""
    override fun getIcon(): Int = 0
    override fun getTitle(): String = ""
}
