package br.com.bb.oewallet.ui

import android.content.DialogInterface

/**
 * Confirms turning contactless on, making the same toggleNFC call as the disable path before
 * dismissing.
 */
internal class NfcEnableConfirmListener (private val outer: NfcClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface,which: Int) {
         outer.fragment.viewModel.toggleNFC()
        dialog.dismiss()
     }
}
