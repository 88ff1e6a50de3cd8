/*
 * Dialog button handler that dismisses the dialog, then opens the Correios tracking page for the
 * embossamento's textoAvisoRecebimento through an ACTION_VIEW intent.
 */
package br.com.bb.oewallet.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

internal class TrackingLinkListener (private val outer: TrackingClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface,which: Int) {
        dialog.dismiss()
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://www2.correios.com.br/sistemas/rastreamento/?objetos=${outer.embossamento.textoAvisoRecebimento}") }
        // The fragment is reached two parent levels above the TrackingClickListener.
        outer.parent.parent.fragment.startActivity(intent)
    }
}
