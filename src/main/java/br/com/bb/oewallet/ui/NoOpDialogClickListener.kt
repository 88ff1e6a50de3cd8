/*
 * Dialog click listener whose onClick ignores the dialog and the button index and does nothing.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal object NoOpDialogClickListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

}
