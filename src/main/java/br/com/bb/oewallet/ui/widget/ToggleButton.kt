/*
 * Abstract base for three-state buttons: it inflates the shared layout, and subclasses supply what
 * each state looks like through onActivated, onDeactivated and onLoading. Every assignment to
 * state, directly or through setState, fires the observable delegate after the value is stored,
 * which calls changeState. changeState resets the button's alpha and then calls the subclass hook.
 * Reassigning the same value fires the hooks again, and no hook runs for the initial DEACTIVATED
 * value.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import br.com.bb.oewallet.R
import kotlin.properties.Delegates

abstract class ToggleButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in setupView during init; changeState reads it, so it must not run before
     * construction finishes.
     */
    private lateinit var view: View

    enum class State {
        ACTIVATED,
        DEACTIVATED,
        LOADING
    }

    abstract fun onActivated()
    abstract fun onDeactivated()
    abstract fun onLoading()

    /**
     * The renamed JVM setter avoids a signature clash with setState(State) below.
     */
    @set:JvmName("stateValue")
    var state: State by Delegates.observable(State.DEACTIVATED, { _, _, newValue ->
        when(newValue){
            State.ACTIVATED ->{
                changeState(State.ACTIVATED)
            }
            State.DEACTIVATED ->{
                changeState(State.DEACTIVATED)
            }
            State.LOADING ->{
                changeState(State.LOADING)
            }
        }
    })

    init {
        setupView(context, attrs, defStyleAttr)
    }

    private fun setupView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // With attachToRoot true, inflate returns this view, so findViewById searches the newly
        // added children for view_button.
        view = LayoutInflater.from(context).inflate(R.layout.view_toggle_button, this, true).findViewById(R.id.view_button)
    }


    /**
     * Public, so it can also be called without assigning state; in that case the hook runs but the
     * stored state stays the same.
     */
    fun changeState(state: State) {
        when (state) {
            State.ACTIVATED -> {
                view.alpha = 1f
                onActivated()
                val prevState = State.DEACTIVATED
            }
            State.DEACTIVATED -> {
                view.alpha = 1.toFloat()
                onDeactivated()
                val prevState = State.ACTIVATED
            }
            State.LOADING -> {
                view.alpha = 1.toFloat()
                onLoading()
            }
        }
    }

    fun setState(state: State) {
        this.state = state
    }
}
