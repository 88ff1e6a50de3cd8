/*
 * FrameLayout inflated from view_card_picture. Its setup paints the given bitmap as the background
 * of the iv_cartao layout.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.bb.oewallet.R

class CardPictureView @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyle: Int = 0) : FrameLayout(context, set, defStyle) {

    private val image : ConstraintLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_card_picture, this, true)
        image = view.findViewById(R.id.iv_cartao)
        val mask = view.findViewById<ImageView>(R.id.iv_mask)
    }

    /**
     * urlImage is not read; only photo is applied.
     */
    fun setup(photo : BitmapDrawable, urlImage: String) {
        image.background = photo
    }

}
