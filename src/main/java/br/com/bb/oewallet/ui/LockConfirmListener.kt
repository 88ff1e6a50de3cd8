/*
 * Positive-button handler of the lock dialog that calls toggleLock through the LockClickListener's
 * fragment, then dismisses.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal class LockConfirmListener (private val outer: LockClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface,which: Int) {
        outer.fragment.viewModel.toggleLock()
        dialog.dismiss()
    }
}
