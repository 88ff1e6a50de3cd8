/*
 * Switches the virtual-card list in CardAccountFragment's view between shown and hidden on each
 * click, using the same steps as the physical-card toggle with the virtual-card list and arrow
 * IDs. The expand or collapse animation rotates the virtual-card arrow at its start and sets the
 * list's final visibility at its end. Each callback finds its view again through requireView, so
 * the fragment must still have a view while the animation runs.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.collapse
import br.com.bb.oewallet.extension.expand
import br.com.bb.oewallet.extension.rotate

internal class VirtualCardsToggleListener(private val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rvCartoesVirtuais: RecyclerView = fragment.requireView().findViewById(R.id.rv_cartoes_virtuais)
        // Any visibility other than VISIBLE, INVISIBLE included, leads to expanding.
        if (rvCartoesVirtuais.visibility != View.VISIBLE) {
            rvCartoesVirtuais.expand(onStart = {
                val ivSetaCartoesVirtuais: ImageView = fragment.requireView().findViewById(R.id.iv_seta_cartoes_virtuais)
                ivSetaCartoesVirtuais.rotate()
            }, onEnd = {
                val rvCartoes: RecyclerView = fragment.requireView().findViewById(R.id.rv_cartoes_virtuais)
                rvCartoes.visibility = View.VISIBLE
            })
        } else {
            rvCartoesVirtuais.collapse(onStart = {
                val ivSetaCartoesVirtuais: ImageView = fragment.requireView().findViewById(R.id.iv_seta_cartoes_virtuais)
                ivSetaCartoesVirtuais.rotate()
            }, onEnd = {
                val rvCartoes: RecyclerView = fragment.requireView().findViewById(R.id.rv_cartoes_virtuais)
                rvCartoes.visibility = View.GONE
            })
        }
    }

}
