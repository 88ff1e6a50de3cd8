/*
 * Expands or collapses the wearables token list, using the list's current visibility as the state.
 * Collapsing rotates the arrow first, then sets the show label and hides the list at the end.
 * Expanding sets the hide label and makes the list visible first, then rotates the arrow when it
 * ends.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.collapse
import br.com.bb.oewallet.extension.expand

internal class WearablesToggleListener (private val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Views are looked up again inside each callback through requireView, which throws
        // IllegalStateException if the fragment's view is gone by then.
        if (fragment.requireView().findViewById<RecyclerView>(R.id.rv_wearables).visibility == View.VISIBLE)
            // Each toggle rotates the arrow by 180 degrees once, so two clicks bring it back to
            // its starting angle.
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_wearables).collapse(
                onStart = { fragment.requireView().findViewById<View>(R.id.iv_action_wearables).animate().rotationBy(180f) }, onEnd = {
                    fragment.requireView().findViewById<TextView>(R.id.expands).setText(R.string.mostrar_tokens_dispositivos_htc_samsung)
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv_wearables).visibility = View.GONE
                })
        else
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_wearables).expand(onStart = {
                fragment.requireView().findViewById<TextView>(R.id.expands).setText(R.string.esconder_tokens_dispositivos_htc_samsung)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_wearables).visibility = View.VISIBLE },
                onEnd = { fragment.requireView().findViewById<View>(R.id.iv_action_wearables).animate().rotationBy(180f) })
    }
}
