/*
 * Click handler that reaches the fragment through its SelectedCardObserver and calls
 * showDialogFirstUnlock.
 */
package br.com.bb.oewallet.ui

import android.view.View
import br.com.bb.oewallet.entity.Cartao

internal class FirstUnlockClickListener (private val outer: SelectedCardObserver, cartao: Cartao) : View.OnClickListener {
    override fun onClick(view: View) {
        outer.fragment.showDialogFirstUnlock()
    }
}
