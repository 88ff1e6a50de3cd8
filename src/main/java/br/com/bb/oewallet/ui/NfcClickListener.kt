/*
 * Asks before switching contactless purchases on or off for the selected card, and picks the
 * dialog text from the card's current nfcEstaHabilitado flag. Both confirmations call the same
 * toggleNFC, so the flag's value at click time decides the direction. Cancelling either dialog
 * only dismisses it.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.bb.oewallet.R

internal class NfcClickListener (internal val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The match is exact and case-sensitive, so "S" opens the disable dialog while "s", "N" or
        // any other value opens the enable one. The !! throws when no card is selected.
        if (fragment.viewModel.selectedCard.value!!.nfcEstaHabilitado.equals("S", ignoreCase = false))
        {
            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialog)
            builder.setTitle(fragment.getString(R.string.compras_sem_contato))
            builder.setMessage(fragment.getString(R.string.desabilitar_nfc_descricao))
            builder.setPositiveButton(fragment.getString(R.string.ok_desabilitar), NfcDisableConfirmListener(this))
            builder.setNegativeButton(fragment.getString(R.string.cancelar), CancelNfcDisableListener)
            builder.show()

        } else {

            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialog)
            builder.setTitle(fragment.getString(R.string.compras_sem_contato))
            builder.setMessage(fragment.getString(R.string.habilitar_nfc_descricao))
            builder.setPositiveButton(fragment.getString(R.string.ok_habilitar), NfcEnableConfirmListener(this))
            builder.setNegativeButton(fragment.getString(R.string.cancelar), CancelNfcEnableListener)
            builder.show()
        }
    }
}
