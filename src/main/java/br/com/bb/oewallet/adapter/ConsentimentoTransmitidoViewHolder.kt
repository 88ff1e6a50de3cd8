/*
 * Fills one row of transmitted consents with the client software logo and name, a fixed
 * credit-card type label, the request state text and the consent's expiry. The expiry timestamp is
 * parsed with a fixed pattern and then reformatted through DateUtils. Text that does not parse
 * becomes a fallback label.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.http.response.Consentimento

import com.bumptech.glide.Glide

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ConsentimentoTransmitidoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var consentimento: Consentimento
    private val ivLogoBanco: ImageView? = itemView.findViewById(R.id.iv_logo_banco_consentimento)
    private val tvNomeBanco: TextView? = itemView.findViewById(R.id.tv_nome_banco_consentimento)
    private val tvTipoConsentimento: TextView? = itemView.findViewById(R.id.tv_tipo_consentimento)
    private val tvEstadoConsentimento: TextView? = itemView.findViewById(R.id.tv_estado_consentimento)
    private val tvDataConsentimento: TextView? = itemView.findViewById(R.id.tv_data_consentimento)

    fun bind(c : Consentimento){
        this.consentimento = c

        // The logo address comes from textoEnderecoSoftwareCliente, and Glide.with(itemView)
        // scopes the load to the view's host.
        ivLogoBanco?.apply {
            Glide.with(itemView)
                .load(consentimento.textoEnderecoSoftwareCliente)
                .centerCrop()
                .into(this)
        }

        tvNomeBanco?.setText(consentimento.nomeSoftwareCliente)

        // Every item gets the same label, read from resources rather than from the Consentimento.
        tvTipoConsentimento?.setText(itemView.context.getString(R.string.openbanking_cartao_credito))

        tvEstadoConsentimento?.setText(consentimento.textoEstadoSolicitacaoDado)

        try {
            // Expected input is year, month and day separated by dashes, then a dash and the hour,
            // then a dot before the minutes. Text that does not match throws ParseException, which
            // the catch below turns into the fallback label.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd-HH.mm", DateUtils.LOCALE_PT_BR)
            val date: Date = inputFormat.parse(consentimento.timestampExpiracaoSolicitacao)
            val concentDay = DateUtils.formateDayMountYear(date)
            val concentHours = DateUtils.formateHourMinutes(date)

            // The date text is written only when both formatted parts are non-null.
            concentDay?.let { day ->
                concentHours?.let { hour ->
                    tvDataConsentimento?.setText("Termo consentimento: $day - ${hour}h")
                }
            }

        } catch (ex: ParseException) {

            tvDataConsentimento?.setText("Termo consentimento: não definido")

        }

    }
}
