/*
 * Specializes ToggleButton as a lock and unlock control by overriding onLoading, onDeactivated and
 * onActivated. Loading swaps the button row for a spinner. Deactivated and activated restore the
 * row and set a closed or open padlock icon, a gray tint and a block or unblock label. setText
 * lets callers replace the label with another string resource.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.tint

class LockButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                           defStyleAttr: Int = 0) : ToggleButton(context, attrs, defStyleAttr) {

    /**
     * Only visibility changes here, so the icon and label keep their last values while the spinner
     * shows.
     */
    override fun onLoading() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun onDeactivated() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_icone).setImageResource(R.drawable.ic_lock_outline_black_24dp)
        findViewById<ImageView>(R.id.iv_icone).tint(R.color.gray)
        findViewById<TextView>(R.id.tv_acao).text = context.getString(R.string.bloquear)
    }

    override fun onActivated() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_icone).setImageResource(R.drawable.ic_lock_open_black_24dp)
        findViewById<ImageView>(R.id.iv_icone).tint(R.color.gray)
        findViewById<TextView>(R.id.tv_acao).text = context.getString(R.string.desbloquear)
    }

    /**
     * A label set here lasts only until the next onDeactivated or onActivated, since both
     * overwrite tv_acao.
     */
    fun setText(textRes: Int) {
        findViewById<TextView>(R.id.tv_acao).setText(textRes)
    }
}
