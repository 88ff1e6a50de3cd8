/*
 * A FrameLayout with no state that inflates the shared toggle-button layout and fills it once with
 * a gray settings icon and a configure label; this class changes nothing after construction.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.tint
import kotlinx.android.synthetic.main.view_toggle_button.view.*

class SettingsButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toggle_button, this, true)
        iv_icone.setImageResource(R.drawable.ic_settings_black_24dp)
        iv_icone.tint(R.color.gray)
        // The label comes from resources, so it follows the device language.
        tv_acao.text = context.getString(R.string.configurar)
    }

}
