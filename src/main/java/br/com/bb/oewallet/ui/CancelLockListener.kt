/*
 * Cancel handler for the temporary-lock dialog, which dismisses it without calling the view model.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object CancelLockListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
