/*
 * Asks for confirmation before deleting the selected virtual card. The positive button runs
 * DeleteCardConfirmListener, which calls delete, and the negative button only dismisses the
 * dialog.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.bb.oewallet.R

internal class DeleteCardClickListener (internal val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialog)
        builder.setTitle(R.string.excluir_cartao_virtual)
        // If selectedCard holds no value, the Kotlin template writes the text "null" in place of
        // the card name.
        builder.setMessage("Você deseja excluir o cartão ${fragment.viewModel.selectedCard.value?.nomePersonalizado} virtual da sua lista de cartões virtuais disponíveis?\n\nA exclusão deste cartão não afetará as compras parceladas feitas com o mesmo.")
        builder.setPositiveButton(R.string.excluir, DeleteCardConfirmListener(this))
        builder.setNegativeButton(android.R.string.cancel, CancelDeleteListener)
        builder.show()
    }
}
