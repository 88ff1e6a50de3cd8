/*
 * Rotates the wearables arrow icon, found through the owning listener's fragment view, which must
 * exist. It makes the same rotate call as the expand variant.
 */
package br.com.bb.oewallet.ui

import android.widget.ImageView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.rotate

internal class WearablesArrowRotationOnCollapse(
        private val owner: WearablesListToggleListener
) : Function0<Unit> {
    override fun invoke() {
        val ivSetaWearables: ImageView = owner.fragment.requireView().findViewById(R.id.iv_seta_wearables)
        ivSetaWearables.rotate()
    }

}
