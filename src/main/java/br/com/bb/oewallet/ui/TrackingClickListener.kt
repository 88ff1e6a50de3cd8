/*
 * Handles a tap on the tracking button. A null or empty receipt notice in the embossing response
 * opens a warning that the tracking code is unavailable, with an OK that dismisses it. Otherwise
 * the dialog message is built from that notice, and OK hands over to TrackingLinkListener. The
 * fragment is reached through the chain EmbossmentObserver, SelectedCardObserver, fragment.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaConsultarAndamentoEmbossamentoCartao

/**
 * The response is captured when the listener is bound, so later embossing updates only take effect
 * once a new listener replaces this one.
 */
internal class TrackingClickListener(val parent: EmbossmentObserver, val embossamento: RespostaConsultarAndamentoEmbossamentoCartao) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (embossamento.textoAvisoRecebimento.isNullOrEmpty()) {
            AlertDialog.Builder(parent.parent.fragment.requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.aviso)
                    .setMessage(parent.parent.fragment.getString(R.string.codigo_rastreio_indisponivel))
                    .setPositiveButton(android.R.string.ok, DismissEmbossingListener)
                    .show()
        } else {
            AlertDialog.Builder(parent.parent.fragment.requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.aviso)
                    .setMessage(String.format(parent.parent.fragment.getString(R.string.mensagem_abrir_rastreio_correios, embossamento.textoAvisoRecebimento), *arrayOf<Any>()))
                    .setPositiveButton(android.R.string.ok, TrackingLinkListener(this))
                    .show()
        }
    }
}
