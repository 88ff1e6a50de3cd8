/*
 * Hides the wearables list by setting it to GONE. The list is looked up each time through the
 * owning listener's fragment, whose view must exist.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R

internal class HideWearables(
        private val owner: WearablesListToggleListener
) : Function0<Unit> {
    override fun invoke() {
        val rvWearables: RecyclerView = owner.fragment.requireView().findViewById(R.id.rv_wearables)
        rvWearables.visibility = View.GONE
    }

}
