/*
 * Makes a RecyclerView's smooth scroll end with the target item aligned to the start of the list
 * instead of stopping at the nearest edge. Each smoothScrollToPosition call builds a new inner
 * scroller that asks this layout manager for the scroll direction.
 */
package br.com.bb.oewallet.ui.component

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithSmoothScroller constructor() : LinearLayoutManager(null) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is made per call, and its target must be set before startSmoothScroll
        // hands it to the layout manager.
        val smoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START puts the item's top at the parent's top. The default SNAP_TO_ANY would
            // scroll only as far as needed to make the item visible.
            return LinearSmoothScroller.SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
            // The direction comes from the outer LinearLayoutManager, which checks its orientation
            // and reverse layout.
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)!!
        }
    }
}
