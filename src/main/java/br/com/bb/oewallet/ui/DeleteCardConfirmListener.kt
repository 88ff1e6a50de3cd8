/*
 * Positive-button handler of the delete dialog that calls delete on the creating listener's
 * fragment, then dismisses.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface

internal class DeleteCardConfirmListener (private val outer: DeleteCardClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface,which: Int) {
        outer.fragment.viewModel.delete()
        dialog.dismiss() }
}
