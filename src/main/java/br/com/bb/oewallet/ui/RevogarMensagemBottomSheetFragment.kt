/*
 * Asks the user to confirm revoking a sharing. The overrides fill the base sheet's title, header
 * and description views and reveal its left and right buttons. They read views through
 * requireView, so they must run only once the view exists. Only the right button runs the listener
 * given to the constructor, and the caller's revocation happens there.
 */
package br.com.bb.oewallet.ui

import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.bb.oewallet.R

class RevogarMensagemBottomSheetFragment(val listener: () -> Unit = {}) : DefaultBottomSheetFragment() {

    override fun setTitle() {
        requireView()
            .findViewById<TextView>(R.id.tvTituloDefaultBS).text =
            "Revogar compartilhamento"
        setHeight(400F)
    }

    override fun setHeader() {
        requireView()
            .findViewById<TextView>(R.id.tvHeaderDefaultBS).text =
            "Confirmar a revogação deste compartilhamento?"
    }

    override fun setDesc() {
        requireView()
            .findViewById<TextView>(R.id.tvDescDefaultBS).text =
            "Esta ação é irreversível e pode ocasionar perda de funcionalidades no aplicativo BB. Importante ressaltar que o cancelamento somente interrompe o recebimento de dados, sem excluir informações já recebidas"
    }

    override fun setBtnOkText() {
        // not used
    }

    override fun setBtnEsquerdaText() {
        requireView()
            .findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS).apply {
                visibility = VISIBLE
                text = "Agora Não"
            }.run {
                // Inside run the receiver is this button, and View.findViewById returns the view
                // itself when its own id matches, so the click listener lands on the same button.
                findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS).setOnClickListener {
                    dismiss()
                }
            }
    }

    override fun setBtnDireitaText() {
        requireView()
            .findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS).apply {
                visibility = VISIBLE
                text = "Sim, Revogar"
            }.run {
                findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS).setOnClickListener {
                    dismiss()
                    listener.invoke()
                }
            }
    }
}
