package br.com.bb.oewallet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.collapse
import br.com.bb.oewallet.extension.expand

/**
 * Same toggle as the virtual-cards and cards sections, for rv_wearables. The callbacks rotate the
 * arrow at the start and set the list's visibility at the end.
 */
internal class WearablesListToggleListener(val fragment: CardAccountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val rvWearables: RecyclerView = fragment.requireView().findViewById(R.id.rv_wearables)
        // INVISIBLE also counts as collapsed, so it takes the expand branch.
        if (rvWearables.visibility != View.VISIBLE) {
            rvWearables.expand(
                onStart = WearablesArrowRotationOnExpand(this),
                onEnd = ShowWearables(this)
            )
        } else {
            rvWearables.collapse(
                onStart = WearablesArrowRotationOnCollapse(this),
                onEnd = HideWearables(this)
            )
        }
    }
}
