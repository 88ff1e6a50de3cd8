/*
 * Dialog button handler that closes its dialog and has no other effect.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object DismissFirstUnlockListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) { dialog.dismiss() }
}
