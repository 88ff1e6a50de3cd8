/*
 * Cancel handler for the enable-contactless dialog, which closes it without calling toggleNFC.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object CancelNfcEnableListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
