/*
 * A FrameLayout that inflates the NFC payment layout and switches between a tappable button and a
 * progress bar according to a three-value state. Assigning state, directly or through setState,
 * first runs the matching UI routine and then stores the value. The setter does not run for the
 * initial DISABLED value, so the icon and tint set in init stay until the first assignment.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.tint
import kotlinx.android.synthetic.main.view_nfc_use_button.view.*

class NfcButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    enum class NfcState {
        ACTIVATED,
        DISABLED,
        LOADING
    }

    var state: NfcState = NfcState.DISABLED
        // Renaming the JVM setter keeps it from clashing with the explicit setState(NfcState)
        // method below, which would otherwise have the same signature.
        @JvmName("stateValue") set(value) {
            when(value){
                NfcState.ACTIVATED -> onActivated()
                NfcState.DISABLED -> onDeactivated()
                NfcState.LOADING -> onLoading()
                else -> {
                }
            }
            field = value

        }

    init {
        // Attaching to this view lets the synthetic ids (iv_icone, view_button, progress_bar,
        // tv_acao) resolve against the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_nfc_use_button, this, true)
        iv_icone.setImageResource(R.drawable.ic_nfc_available)
        iv_icone.tint(R.color.gray)

    }

    // LOADING hides the whole button and shows only the spinner; the other two states restore the
    // button and hide the spinner.
    private fun onLoading() {
        view_button.visibility = View.GONE
        progress_bar.visibility = View.VISIBLE
    }

    private fun onDeactivated() {
        view_button.visibility = View.VISIBLE
        progress_bar.visibility = View.GONE

        iv_icone.setImageResource(R.drawable.ic_nfc_unavailable)
        iv_icone.tint(R.color.gray)
        tv_acao.text = context.getString(R.string.pagar_sem_contato)
    }

    private fun onActivated() {
        view_button.visibility = View.VISIBLE
        progress_bar.visibility = View.GONE

        iv_icone.setImageResource(R.drawable.ic_nfc_available)
        iv_icone.tint(R.color.gray)
        tv_acao.text = context.getString(R.string.pagar_sem_contato)     }

    // Goes through the property, so the UI routine runs before the value is stored.
    fun setState(state: NfcState) {
        this.state = state
    }
}
