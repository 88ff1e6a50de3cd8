/*
 * Card artwork view inflated from view_card_account. The product image can be set from a drawable,
 * a URL or a bitmap. setup switches between the card view cv_cartao and a remote logo image
 * img_extra. getBitmap returns the view as converted by the toBitmap extension.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.extension.setImageFromUrl
import br.com.bb.oewallet.extension.toBitmap

class CardAccountView @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyle: Int = 0) : FrameLayout(context, set, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_account, this, true)
    }

    fun setImageCard(drawable: Drawable) {
        findViewById<ImageView>(R.id.iv_product).setImageDrawable(drawable)
    }

    fun setImageCard(url: String) {
        findViewById<ImageView>(R.id.iv_product).setImageFromUrl(url)
    }

    fun getBitmap() = this.toBitmap()

    /**
     * card is not read. A null bitmap leaves the current product image in place.
     */
    fun setup(card: ContaCartaoDisponivel, bitmap: Bitmap? = null, codLogo: Int? = null) {
        if(bitmap != null) {
            findViewById<ImageView>(R.id.iv_product)
                .setImageBitmap(bitmap)
        }

        // Both branches below set this again, so the final state depends only on codLogo.
        findViewById<CardView>(R.id.cv_cartao).visibility = View.VISIBLE

        // With a logo code, the card is hidden and the logo is loaded from a server path that ends
        // in the code; for example, codLogo 7 ends the path in "/7".
        if(codLogo != null) {
            findViewById<CardView>(R.id.cv_cartao).visibility = View.GONE
            findViewById<ImageView>(R.id.img_extra).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_extra).setImageFromUrl("https://app.example/mbp-server/imagens/$codLogo")
         } else {
            findViewById<CardView>(R.id.cv_cartao).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_extra).visibility = View.GONE
            }
    }
}
