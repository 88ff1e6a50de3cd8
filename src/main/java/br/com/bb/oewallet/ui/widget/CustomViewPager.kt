/*
 * Sizes a ViewPager to its tallest child and stops it from reacting to touch. onMeasure measures
 * every child with an unbounded height and keeps the largest result. It then passes that result to
 * the base class as an exact height, so the pager height does not follow the current page. Both
 * touch methods return false, so the pager never intercepts or consumes touches.
 */
package br.com.bb.oewallet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Custom ViewPager.
 *
 * This class is used to auto adjust the viewpager height to the highest fragment height,
 * instead of adjusting the height to the current fragment.
 */
class CustomViewPager @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // Only pages the pager currently has attached are children, so the tallest among those
        // sets the height.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // With no children, or all of them measuring 0, the parent's height spec is passed on
        // unchanged. For example, children of 200 and 350 px give EXACTLY 350.
        super.onMeasure(widthMeasureSpec, if (height != 0) View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY) else heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
