/*
 * Builds a fixed copy-number action button. It inflates the shared view_toggle_button layout and
 * sets its icon, gray tint and label once at construction. It keeps no state and changes nothing
 * afterwards.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.tint

class CopyButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toggle_button, this, true)
        findViewById<ImageView>(R.id.iv_icone).setImageResource(R.drawable.ic_content_copy_white_24dp)
        findViewById<ImageView>(R.id.iv_icone).tint(R.color.gray)
        findViewById<TextView>(R.id.tv_acao).text = context.getString(R.string.copiar_numero)
    }

}
