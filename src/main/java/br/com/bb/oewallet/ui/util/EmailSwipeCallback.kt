package br.com.bb.oewallet.ui.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.adapter.EmailAdapter

/**
 * Swiping an email row to either side hands it to EmailAdapter's swipe listener. Rows cannot be
 * dragged.
 */
class EmailSwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? EmailAdapter.EmailViewHolder)?.onSwipe()
    }
}
