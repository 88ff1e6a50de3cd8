/*
 * Toggles the selected card's temporary lock. Unlocking a provisionally blocked card happens at
 * once, while locking first shows a confirmation dialog whose positive button runs
 * LockConfirmListener.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.bb.oewallet.R

internal class LockClickListener (internal val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        // The !! makes this throw NullPointerException when selectedCard has no value.
        if(fragment.viewModel.selectedCard.value!!.isBloqueadoProvisoriamente)
            fragment.viewModel.toggleLock()
        else {
            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialog).apply {
                setTitle(R.string.atencao)
                setMessage(R.string.bloqueio_temporario)
                // this@LockClickListener is needed because a plain this inside apply refers to the
                // builder.
                setPositiveButton(R.string.bloquear, LockConfirmListener(this@LockClickListener))
                setNegativeButton(android.R.string.cancel, CancelLockListener) }
            builder.show() }
    }
}
