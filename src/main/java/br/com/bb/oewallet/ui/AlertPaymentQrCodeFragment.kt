/*
 * Shows the alert payment QR code screen, reporting the tag string "CardsFragment", the card icon
 * attribute and the cards title string. The layout is inflated in onCreateView, but the continue
 * button's click listener is attached later in onActivityCreated, once the synthetic view
 * reference can resolve. Tapping continue swaps this fragment for a new CardsFragment through the
 * base class's replace.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import br.com.bb.oewallet.R
import kotlinx.android.synthetic.main.fragment_alert_payment_qr_code.*

class AlertPaymentQrCodeFragment : BaseFragment() {
    override fun getFragmentTag(): String = "CardsFragment"

    override fun getIcon(): Int = R.attr.cardIcon

    override fun getTitle(): String = getString(R.string.cartoes)

    companion object {
        fun newInstance(): AlertPaymentQrCodeFragment {
            return AlertPaymentQrCodeFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_alert_payment_qr_code, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for options-menu callbacks so onCreateOptionsMenu below runs; that override
        // only delegates to the superclass.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu,inflater)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        btn_continue.setOnClickListener{
            replace(CardsFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
