/*
 * Fills a consent row with the client software's logo loaded by Glide, its name, a fixed
 * credit-card label, its state text and its expiry. The expiry string is parsed with a fixed
 * pattern and shown as a day-month-year and hour-minute text. If parsing fails, a "not defined"
 * text is shown instead.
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

class ConsentimentoInativoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var consentimento: Consentimento

    private val ivLogoBanco = itemView.findViewById<ImageView>(R.id.iv_logo)
    private val tvNomeBanco = itemView.findViewById<TextView>(R.id.tv_nome)
    private val tvTipoConsentimento = itemView.findViewById<TextView>(R.id.tv_tipo_consentimento)
    private val tvEstadoConsentimento = itemView.findViewById<TextView>(R.id.tv_estado_consentimento)
    private val tvDataConsentimento = itemView.findViewById<TextView>(R.id.tv_data_validade_consentimento)


    fun bind(c: Consentimento) {
        this.consentimento = c

        // Glide loads the image from textoEnderecoSoftwareCliente asynchronously, scoped to
        // itemView, and crops it to fill the view.
        ivLogoBanco?.let {
            Glide
                    .with(itemView)
                    .load(consentimento.textoEnderecoSoftwareCliente)
                    .centerCrop()
                    .into(it)
        }
        tvNomeBanco?.text = consentimento.nomeSoftwareCliente
        tvTipoConsentimento?.text = itemView.context.getString(R.string.openbanking_cartao_credito)
        tvEstadoConsentimento?.text = consentimento.textoEstadoSolicitacaoDado
        try {
            // The pattern expects hyphens between the year, month, day and hour fields, and a dot
            // between hour and minute.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH.mm", DateUtils.LOCALE_PT_BR)
            this.consentimento.let {
                val date = simpleDateFormat.parse(it.timestampExpiracaoSolicitacao)
                // The expiry text is set only when both formatters return non-null. Otherwise this
                // bind leaves the view's current text as it is.
                if (DateUtils.formateDayMountYear(date) != null && DateUtils.formateHourMinutes(date) != null) {
                    tvDataConsentimento?.text = "Termo consentimento: " + DateUtils.formateDayMountYear(date) + " - " + DateUtils.formateHourMinutes(date) + "h"
                }
            }
        } catch (e: ParseException) {
            // Reached when the timestamp does not match the pattern.
            tvDataConsentimento?.text = "Termo consentimento: não definido"
        }


    }
}
