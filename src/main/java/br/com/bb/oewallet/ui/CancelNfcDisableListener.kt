/*
 * Cancel handler for the disable-contactless dialog, which closes it without calling toggleNFC.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object CancelNfcDisableListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
