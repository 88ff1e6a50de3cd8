/*
 * Fills the shared bottom sheet layout with the success message for a changed sharing and shows
 * only the OK button. Its click dismisses the sheet and then calls the constructor listener, which
 * does nothing by default. The left and right hooks are empty, so those buttons keep their default
 * state, and unlike the confirmation sheet no height is set.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

import br.com.bb.oewallet.R

class AlterarSucessoBottomSheetFragment(val listener: () -> Unit = {}): DefaultBottomSheetFragment() {

    override fun setTitle() {
        view!!.findViewById<TextView>(R.id.tvTituloDefaultBS).text = "Alterar Compartilhamento"
    }

    override fun setHeader() {
        view!!.findViewById<TextView>(R.id.tvHeaderDefaultBS).text = "O compartilhamento foi alterado com sucesso!"
    }

    override fun setDesc() {
        view!!.findViewById<TextView>(R.id.tvDescDefaultBS).text = "O novo compartilhamento já está ativo. O anterior foi cancelado, mas está disponível para consulta na área de compartilhamentos inativos."
    }

    override fun setBtnOkText() {
        view!!.findViewById<AppCompatButton>(R.id.btnOkDefaultBS).visibility = View.VISIBLE
        view!!.findViewById<AppCompatButton>(R.id.btnOkDefaultBS).text = "Ok, Entendi"
        view!!.findViewById<AppCompatButton>(R.id.btnOkDefaultBS).setOnClickListener {
            dismiss()
            listener()
        }
    }

    override fun setBtnDireitaText() {

    }

    override fun setBtnEsquerdaText() {

    }

}
