/*
 * Shows a RatingDialog each time the event fires, wiring its two callbacks to ratingAskMeLater and
 * ratingNeverShow.
 */
package br.com.bb.oewallet.ui

import androidx.lifecycle.Observer
import br.com.bb.oewallet.ui.component.RatingDialog

internal class RatingObserver<T>(private val fragment: CardAccountFragment) : Observer<Void?> {
    override fun onChanged(v: Void?) {
        // Nothing is shown while the fragment is detached and context is null.
        fragment.context?.let{ context ->
            RatingDialog().show(context, { fragment.viewModel.ratingAskMeLater() }, { fragment.viewModel.ratingNeverShow() })
        }
    }
}
