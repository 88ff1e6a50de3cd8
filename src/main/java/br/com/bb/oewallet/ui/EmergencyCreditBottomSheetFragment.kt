/*
 * Fills the default bottom sheet with emergency-credit text: a title, a header and a description
 * from string resources. Only the OK button is made visible and labelled.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.bb.oewallet.R

class EmergencyCreditBottomSheetFragment : DefaultBottomSheetFragment() {
    override fun setTitle() {
        requireView().findViewById<TextView>(R.id.tvTituloDefaultBS).text = getString(R.string.credito)
    }

    override fun setHeader() {
        requireView().findViewById<TextView>(R.id.tvHeaderDefaultBS).text = getString(R.string.avaliacao_emergencial_credito)
    }

    override fun setDesc() {
        requireView().findViewById<TextView>(R.id.tvDescDefaultBS).text = getString(R.string.bs_avaliacao_credito_desc)
    }

    /**
     * Left empty, so the left and right buttons keep whatever the base sheet gives them.
     */
    override fun setBtnEsquerdaText() {}

    override fun setBtnDireitaText() {}

    override fun setBtnOkText() {
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS).text = getString(R.string.ok_entendi)
    }
}
