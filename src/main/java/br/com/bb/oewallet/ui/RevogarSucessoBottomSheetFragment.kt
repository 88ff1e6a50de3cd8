/*
 * Tells the user that a revocation succeeded. It fills the base sheet's title, header and
 * description and shows only the OK button, leaving the left and right buttons in whatever state
 * the layout gives them. Tapping OK closes the sheet and then runs the listener passed to the
 * constructor, which defaults to doing nothing.
 */
package br.com.bb.oewallet.ui

import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.bb.oewallet.R

class RevogarSucessoBottomSheetFragment(val listener: () -> Unit = {}) : DefaultBottomSheetFragment() {

    override fun setTitle() {
        requireView()
            .findViewById<TextView>(R.id.tvTituloDefaultBS).text =
            "Revogar Compartilhamento"
    }

    override fun setHeader() {
        requireView()
            .findViewById<TextView>(R.id.tvHeaderDefaultBS).text =
            "O compartilhamento foi revogado com sucesso!"
    }

    override fun setDesc() {
        requireView()
            .findViewById<TextView>(R.id.tvDescDefaultBS).text =
            "O compartilhamento já foi revogado."
    }

    override fun setBtnOkText() {
        requireView()
            .findViewById<AppCompatButton>(R.id.btnOkDefaultBS).apply {
                visibility = VISIBLE
                text = "Ok, Entendi"
            }.run {
                findViewById<AppCompatButton>(R.id.btnOkDefaultBS).setOnClickListener {
                    // Dismissal is requested first, so the listener runs while the sheet is
                    // already closing.
                    dismiss()
                    listener.invoke()
                }
            }
    }

    override fun setBtnEsquerdaText() {
        // not used
    }

    override fun setBtnDireitaText() {
        // not used
    }
}
