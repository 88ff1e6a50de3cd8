/*
 * Fills the shared default bottom sheet with card texts and shows only an OK button labelled from
 * ok_entendi. The left and right button hooks are left empty.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.bb.oewallet.R

class CartoesBottomSheetFragment : DefaultBottomSheetFragment() {

    override fun setTitle() {
        requireView().findViewById<TextView>(R.id.tvTituloDefaultBS).text =
            getString(R.string.cartoes)
    }

    override fun setHeader() {
        requireView().findViewById<TextView>(R.id.tvHeaderDefaultBS).text =
            getString(R.string.bs_cartoes_header)
    }

    override fun setDesc() {
        requireView().findViewById<TextView>(R.id.tvDescDefaultBS).text =
            getString(R.string.bs_cartoes_desc)
    }

    /**
     * Empty, so these buttons keep whatever state the base bottom sheet gives them.
     */
    override fun setBtnEsquerdaText() {}

    override fun setBtnDireitaText() {}

    override fun setBtnOkText() {
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS).text =
            getString(R.string.ok_entendi)
    }
}
