/*
 * Dialog button handler that only dismisses its dialog and calls nothing else.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object DismissEmbossingListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) { dialog.dismiss() }
}
