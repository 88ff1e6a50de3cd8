package br.com.bb.oewallet.ui

import android.content.DialogInterface

/**
 * Confirms turning contactless off, calling toggleNFC through the NfcClickListener's fragment
 * before dismissing.
 */
internal class NfcDisableConfirmListener (private val outer: NfcClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface,which: Int) {
        outer.fragment.viewModel.toggleNFC()
        dialog.dismiss()
    }
}
