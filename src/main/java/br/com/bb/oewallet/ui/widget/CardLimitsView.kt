/*
 * CardView that shows a card's available and used limit as money text plus a progress bar, all
 * filled from a Cartao by setup. The available amount is the limit minus the used amount; for
 * example, a 1000.00 limit with 250.00 used shows 750.00. The progress bar is filled by the
 * setAvailableLimit extension and hidden on older Android versions. isOld decides whether the view
 * is enabled and whether the limit-adjustment label shows.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.setAvailableLimit
import br.com.bb.oewallet.extension.toMoney

class CardLimitsView @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyle: Int = 0) : CardView(context, set, defStyle) {

    private var disponivel: TextView
    private var utilizado: TextView
    private var tvAjusteLimite: AppCompatTextView
    private var progressBar: ProgressBar

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_card_limits, this, true)
        disponivel = view.findViewById(R.id.tv_valor_disponivel)
        utilizado = view.findViewById(R.id.tv_valor_utilizado)
        val labelDisponivel = view.findViewById<AppCompatTextView>(R.id.tv_label_disponivel)
        val labelUtilizado = view.findViewById<AppCompatTextView>(R.id.tv_label_utilizado)
        tvAjusteLimite = view.findViewById(R.id.tv_ajuste_limite)
        progressBar = view.findViewById(R.id.pb_limite_cartao)
        }

    /**
     * isOld defaults to true, so callers that omit it get a disabled view with tv_ajuste_limite
     * hidden.
     */
    fun setup(card: Cartao, isOld: Boolean = true) {
        disponivel.text = card.valorLimite.subtract(card.valorLimiteUtilizado).toMoney()
        utilizado.text = card.valorLimiteUtilizado.toMoney()
        progressBar.setAvailableLimit(card)
        // LOLLIPOP_MR1 is API 22, so the bar is hidden on API 22 and below after it has already
        // been filled.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            progressBar.visibility = View.GONE
        }
        if(isOld) {
            isEnabled = false
            tvAjusteLimite.visibility = View.GONE
        } else {
            isEnabled = true
            tvAjusteLimite.visibility = View.VISIBLE
        }
    }
}
