/*
 * Fills the shared bottom sheet layout with a prompt asking whether to change a sharing, fixes the
 * sheet height at 400 and shows only the left and right buttons. Each set* override writes
 * straight into view through !!, so it must run only after the view exists, or it throws. The
 * right button dismisses the sheet and then runs the listener given to the constructor, which does
 * nothing by default. The left button only dismisses.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

import br.com.bb.oewallet.R

class AlterarMensagemBottomSheetFragment(val listener: () -> Unit = {}): DefaultBottomSheetFragment() {

    override fun setTitle() {
        view!!.findViewById<TextView>(R.id.tvTituloDefaultBS).text = "Alteração"
        setHeight(400.0F)
    }

    override fun setHeader() {
        view!!.findViewById<TextView>(R.id.tvHeaderDefaultBS).text = "Deseja alterar o compartilhamento?"
    }

    override fun setDesc() {
        view!!.findViewById<TextView>(R.id.tvDescDefaultBS).text = "A alteração inicia uma nova solicitação de compartilhamento, substituindo o atual. " +
                "Uma vez concluída, é irreversível. Modificações de escopo ou prazo pode ocasionar perda de funcionalidade do" +
                " aplicativo BB."
    }

    // The OK button is left alone here, so its visibility stays whatever the layout or base class
    // gives it.
    override fun setBtnOkText() {

    }

    override fun setBtnDireitaText() {
        view!!.findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS).visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS).text = "Sim, Alterar"
        view!!.findViewById<AppCompatButton>(R.id.btnDireitaDefaultBS).setOnClickListener {
            dismiss()
            listener()
        }
    }

    override fun setBtnEsquerdaText() {
        view!!.findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS).visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS).text = "Agora Não"
        view!!.findViewById<AppCompatButton>(R.id.btnEsquerdaDefaultBS).setOnClickListener {
            dismiss()
        }
    }
}
