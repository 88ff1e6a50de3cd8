/*
 * Switches the given ToggleButton to its loading state whenever LOADING is emitted; every other
 * state, and null, leaves the button unchanged.
 */
package br.com.bb.oewallet.ui

import androidx.lifecycle.Observer

import br.com.bb.oewallet.ui.CardAccountFragment.ToggleState
import br.com.bb.oewallet.ui.widget.ToggleButton

internal class ToggleButtonObserver<T>(private val button: ToggleButton) : Observer<ToggleState> {

    override fun onChanged(state: ToggleState?) {
        state?.let {
            when (it) {
                ToggleState.LOADING -> button.changeState(ToggleButton.State.LOADING)
                else -> {
                }
            }
        }
    }
}
