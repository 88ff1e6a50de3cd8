/*
 * A FrameLayout that shows a virtual card. init inflates the layout and caches six child views.
 * Two setup overloads fill them, one from separate values and one from a Cartao. Both format the
 * expiry as month/year and pass the brand name to setupCardImage. setupCardImage builds an image
 * address from the upper-cased name and loads it asynchronously. On success the separate logo is
 * hidden. On failure a warning is logged and the logo stays visible.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.setImageFromUrl
import com.squareup.picasso.Callback
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

class VirtualCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val name: TextView
    private val number: TextView
    private val dueDate: TextView
    private val cvv: TextView
    private val image: ImageView
    private val logo: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_virtual_card, this, true)

        name = view.findViewById(R.id.tv_nome)
        number = view.findViewById(R.id.tv_numero)
        dueDate = view.findViewById(R.id.tv_validade)
        cvv = view.findViewById(R.id.tv_cvv)
        image = view.findViewById(R.id.iv_cartao)
        logo = view.findViewById(R.id.iv_logo)

        // isInEditMode is true only in the layout editor preview, so these sample values never
        // appear at runtime.
        if (isInEditMode) {
            name.text = "Fulano"
            number.text = "4984 **** **** 4984"
            dueDate.text = "12/19"
            cvv.text = "666"
        }
    }

    /**
     * A null date gives null text, which leaves the expiry field blank. For example, 2019-12-05
     * formats as "12/19".
     */
    fun setup(name: String, number: String, date: LocalDate?, cvv: String, bandeira: Bandeira?) {
        this.name.text = name
        this.number.text = number
        dueDate.text = date?.format(DateTimeFormatter.ofPattern("MM/yy"))
        this.cvv.text = cvv
        setupCardImage(bandeira?.name)
    }

    /**
     * Same result as the other overload, with every value read from the card entity.
     */
    fun setup(card: Cartao) {
        name.text = card.nomePersonalizado
        number.text = card.numeroPlasticoFormatado
        dueDate.text = card.dataValidadePlastico?.format(DateTimeFormatter.ofPattern("MM/yy"))
        cvv.text = card.cvv
        setupCardImage(card.bandeira?.name)
    }

    private fun setupCardImage(s: String?) {
        // Upper-casing uses the device's default locale, so the case mapping follows that locale.
        // A null brand stays null, and the template below writes it as the literal text null.
        val s = s?.toUpperCase(Locale.getDefault())
        val url = "https://wallet.example/mbp-server/imagens-cartoes/VIRTUAL_$s.png"
        // The load result comes later through the callback, so the logo stays visible until the
        // image actually arrives.
        image.setImageFromUrl(url, callback = object : Callback {
            override fun onSuccess() {
                logo.visibility = View.GONE
            }

            override fun onError(e: Exception?) {
                Timber.w(e, "Erro ao carregar a imagem do cartão -> $url")
            }
        })
    }
}
