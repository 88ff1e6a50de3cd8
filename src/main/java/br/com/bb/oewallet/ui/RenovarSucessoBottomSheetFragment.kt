/*
 * Fills the same base bottom sheet as a success notice after a consent renewal, with fixed
 * Portuguese title, header and description. Only the OK button is set up. It dismisses the sheet
 * and then calls the constructor's listener, which is an empty lambda by default. The left and
 * right button hooks do nothing, and unlike the renewal prompt, this sheet sets no height.
 */
package br.com.bb.oewallet.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.bb.oewallet.R

class RenovarSucessoBottomSheetFragment(val listener: () -> Unit = {}): DefaultBottomSheetFragment() {
    override fun setTitle() {
        requireView().findViewById<TextView>(R.id.tvTituloDefaultBS).text = "Renovar Compartilhamento"

    }

    override fun setHeader() {
        requireView().findViewById<TextView>(R.id.tvHeaderDefaultBS).text = "Consentimento renovado com sucesso"

    }

    override fun setDesc() {
        requireView().findViewById<TextView>(R.id.tvDescDefaultBS).text = "O novo compartilhamento já está ativo. Esta renovação não substituiu o consentimento anterior e não alterou os suas condições. O anterior esta disponível para consulta na área de compartilhamentos."

    }

    override fun setBtnOkText() {
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS).apply {
            visibility = AppCompatButton.VISIBLE
            text = "Ok, Entendi"
        }
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS)
            .setOnClickListener {
                // The sheet is dismissed first, so listener runs after it has been asked to close.
                dismiss()
                listener()
            }

    }

    override fun setBtnDireitaText() {
    }

    override fun setBtnEsquerdaText() {
    }
}
