/*
 * Fills the layout of DefaultBottomSheetFragment as a prompt asking whether to renew a sharing
 * consent, using fixed Portuguese title, header and description text. Only the left and right
 * buttons are made visible. The left one just dismisses the sheet, while the right one dismisses
 * it and then calls the constructor's listener, which does nothing by default. Every hook uses
 * requireView, so each one needs the fragment's view to exist when it runs.
 */
package br.com.bb.oewallet.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.bb.oewallet.R

class RenovarMensagemBottomSheetFragment(val listener: () -> Unit = {}): DefaultBottomSheetFragment() {
    override fun setTitle() {
        requireView().findViewById<TextView>(R.id.tvTituloDefaultBS).text = "Renovação"
        // The 400 height is set only here, as a side step of filling the title.
        setHeight(400.0f)

    }

    override fun setHeader() {
        requireView().findViewById<TextView>(R.id.tvHeaderDefaultBS).text = "Deseja renovar o compartilhamento?"

    }

    override fun setDesc() {
        requireView().findViewById<TextView>(R.id.tvDescDefaultBS).text = "A renovação inicia uma nova solicitação de compartilhamento com estas mesmas configurações e os dois permanecerão ativos até o prazo de validade."

    }

    override fun setBtnEsquerdaText() {
        requireView().findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS).apply {
            visibility = AppCompatButton.VISIBLE
            text = "Agora Não"
        }
        requireView().findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun setBtnDireitaText()  {
        requireView().findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS).apply {
            visibility = AppCompatButton.VISIBLE
            text = "Sim, Renovar"
        }
        requireView().findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS)
            .setOnClickListener {
                // dismiss runs before listener, so the callback fires after the sheet has been
                // asked to close.
                dismiss()
                listener()
            }

    }

    // Does nothing, so this sheet never configures the OK button.
    override fun setBtnOkText() {
    }
}
