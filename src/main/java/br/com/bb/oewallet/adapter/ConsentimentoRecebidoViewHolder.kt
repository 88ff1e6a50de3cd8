/*
 * Fills one row of a received-consents list from an AutorizacaoResponse: bank brand, sharing
 * purpose, a Portuguese status label and the creation date. The views are looked up once per
 * holder, and bind rewrites all four texts each time the row is reused.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.AutorizacaoResponse

class ConsentimentoRecebidoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set first in bind, so the later reads in bind use the same object as the autorizacao
     * parameter.
     */
    private lateinit var consentimento: AutorizacaoResponse
    private val tvNomeBanco: TextView? = itemView.findViewById(R.id.tv_nome_banco_consentimento)
    private val tvTipoConsentimento: TextView? = itemView.findViewById(R.id.tv_tipo_consentimento)
    private val tvEstadoConsentimento: TextView? = itemView.findViewById(R.id.tv_estado_consentimento)
    private val tvDataConsentimento: TextView? = itemView.findViewById(R.id.tv_data_consentimento)

    fun bind(autorizacao: AutorizacaoResponse) {
        this.consentimento = autorizacao

        tvNomeBanco?.setText(autorizacao.nomeMarcaParticipanteOpenbanking)

        tvTipoConsentimento?.setText(consentimento.nomeTipoFinalidadeCompartilhamento)

         // Status mapping: "AUTHORISED" shows Confirmado, "REJECTED" shows Cancelado, and any
         // other code, null included, shows Aguardando Confirmação.
         tvEstadoConsentimento?.apply {
            this.setText(
                when (consentimento.textoIdentificadorEstadoAutorizacaoCompartilhamento) {
                    "AUTHORISED" -> "Confirmado"
                    "REJECTED" -> "Cancelado"
                    else -> "Aguardando Confirmação"
                }
            )
        }

        tvDataConsentimento?.setText("Termo de consentimento ${consentimento.dataCriacaoAutorizacao}")

    }

}
