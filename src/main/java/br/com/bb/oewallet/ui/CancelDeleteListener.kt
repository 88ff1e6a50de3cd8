/*
 * Negative-button handler for the delete-card dialog that only closes the dialog.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object CancelDeleteListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) { dialog.dismiss() }
}
