/*
 * Shows the foreign-use action in one of four visual states, chosen through the state property.
 * LOADING shows a spinner in place of the button row. The other states show the globe button with
 * a label and, except for DISABLED, the schedule indicator. Assigning state runs the matching
 * private handler and then stores the value. setState is a plain wrapper around that assignment.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.tint

class EnableForeignUseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ForeignUseState {
        SCHEDULED, ENABLED, DISABLED, LOADING
    }

    /**
     * The initial DISABLED is stored without running onDisabled, so the layout's own visibility
     * applies until the first assignment.
     */
    var state: ForeignUseState = ForeignUseState.DISABLED
        /**
         * The JVM name is changed because the setter would otherwise be named setState and clash
         * with the explicit setState function below.
         */
        @JvmName("stateValue") set(value) {
            when (value) {
                ForeignUseState.SCHEDULED -> onScheduled()
                ForeignUseState.ENABLED -> onEnabled()
                ForeignUseState.DISABLED -> onDisabled()
                ForeignUseState.LOADING -> onLoading()
            }
            // There is no equality check, so assigning the current value again reruns its handler.
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_foreign_use_button, this, true)
        findViewById<ImageView>(R.id.iv_icone).setImageResource(R.drawable.ic_public_black_24dp)
        findViewById<ImageView>(R.id.iv_icone).tint(R.color.gray)
    }

    /**
     * Loading only hides the row, so the icon, label and indicator keep their last values for when
     * the row returns.
     */
    private fun onLoading() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    /**
     * ENABLED and DISABLED share the same label and differ only in whether iv_agendamento is
     * shown. SCHEDULED shows the indicator but uses the em_habilitacao label.
     */
    private fun onEnabled() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_agendamento).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_acao).text = context.getString(R.string.exterior)
    }

    private fun onDisabled() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_agendamento).visibility = View.GONE
        findViewById<TextView>(R.id.tv_acao).text = context.getString(R.string.exterior)
    }

    private fun onScheduled() {
        findViewById<LinearLayout>(R.id.view_button).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_agendamento).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_acao).text = context.getString(R.string.em_habilitacao)
    }

    fun setState(state: ForeignUseState) {
        this.state = state
    }
}
