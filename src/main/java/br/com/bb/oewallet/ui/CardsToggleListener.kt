/*
 * Switches the card list in CardAccountFragment's view between shown and hidden on each click,
 * animating it with the expand or collapse extensions. Both directions rotate the arrow icon when
 * the animation starts and set the final visibility when it ends. Every callback looks its view up
 * again through requireView, so the fragment must still have a view when the animation starts and
 * when it ends.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.collapse
import br.com.bb.oewallet.extension.expand
import br.com.bb.oewallet.extension.rotate

internal class CardsToggleListener(private val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rvCartoes: RecyclerView = fragment.requireView().findViewById(R.id.rv_cartoes)
        // Any visibility other than VISIBLE, INVISIBLE included, takes the expand path.
        if (rvCartoes.visibility != View.VISIBLE) {
            rvCartoes.expand(onStart = {
                val ivSetaCartoes: ImageView = fragment.requireView().findViewById(R.id.iv_seta_cartoes)
                ivSetaCartoes.rotate()
            }, onEnd = {
                val rvCartoes: RecyclerView = fragment.requireView().findViewById(R.id.rv_cartoes)
                rvCartoes.visibility = View.VISIBLE
            })
        } else {
            rvCartoes.collapse(onStart = {
                val ivSetaCartoes: ImageView = fragment.requireView().findViewById(R.id.iv_seta_cartoes)
                ivSetaCartoes.rotate()
            }, onEnd = {
                val rvCartoes: RecyclerView = fragment.requireView().findViewById(R.id.rv_cartoes)
                rvCartoes.visibility = View.GONE
            })
        }
    }

}
