/*
 * Renders one payment card (Cartao) from the view_card layout. The init block binds the child
 * views once, and fills them with sample text only in the layout editor. setup then copies one
 * card's fields into those views. When the card has an image path, the picture loads
 * asynchronously. Its callback hides the logo, brand text and spinner on success, or only the
 * spinner on failure.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.setImageFromUrl
import com.squareup.picasso.Callback
import timber.log.Timber

/**
 * Card View.
 * @see view_card.xml
 */
class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                         defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val name: TextView
    private val number: TextView
    private val branch: TextView
    private val account: TextView
    /**
     * brand, progressBar and logo are internal rather than private, so other code in the module
     * can reach them, and the image callback in setup hides them.
     */
    internal val brand: TextView
    internal val progressBar: View
    internal val logo: ImageView
    private val image: ImageView
    private val lock: ViewGroup

    init {
        // Inflating with attachToRoot true makes this FrameLayout the parent, so the lookups below
        // search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_card, this, true)
        name = view.findViewById(R.id.tv_nome)
        number = view.findViewById(R.id.tv_numero)
        branch = view.findViewById(R.id.tv_agencia)
        account = view.findViewById(R.id.tv_conta)
        brand = view.findViewById(R.id.tv_bandeira)
        progressBar = view.findViewById(R.id.progress_bar)
        logo = view.findViewById(R.id.iv_logo)
        image = view.findViewById(R.id.iv_cartao)
        lock = view.findViewById(R.id.view_bloqueio)

        // isInEditMode is true only in the layout preview, where no card exists, so fixed sample
        // values fill the fields.
        if (isInEditMode) {
            name.text = "Maria"
            number.text = "4984 4984 4984 4984"
            branch.text = "7984"
            account.text = "88300001"
            brand.text = "ELO"
        }
    }

    fun setup(card: Cartao) {
        // A null urlImagem skips loading entirely, leaving logo, brand and spinner as the layout
        // defines them.
        card.urlImagem?.let {
            // The card's relative image path is appended to a fixed server prefix to form the
            // absolute URL.
            val url = "https://wallet.example/mbp-server" + it
            image.setImageFromUrl(url, callback = object : Callback {
                override fun onSuccess() {
                    logo.visibility = View.GONE
                    brand.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }

                // On failure only the spinner is hidden, so the logo and brand text stay visible
                // in place of the picture.
                override fun onError(e: Exception?) {
                    progressBar.visibility = View.GONE
                    Timber.w(e, "Erro ao carregar a imagem do cartão -> $url")
                }
            })
        }

        name.visibility = View.INVISIBLE
        number.visibility = View.INVISIBLE
        account.visibility = View.INVISIBLE
        branch.visibility = View.INVISIBLE

        name.text = card.nomePersonalizado
        number.text = card.numeroPlasticoFormatado
        branch.text = card.agencia.toString()
        account.text = card.conta.toString()
        // A null bandeira or name makes the brand text null.
        brand.text = card.bandeira?.name?.toUpperCase()

        // The lock overlay is shown only while the card is pending first-use release, and is
        // removed from layout otherwise.
        lock.visibility = if (card.isPendenteLiberacaoPrimeiroUso) View.VISIBLE else View.GONE
    }

}
