/*
 * LinearLayoutManager whose smooth scroll can use a custom scroller once per request. A caller
 * sets smoothScrollRequested, and optionally slowScrolling, before asking for a smooth scroll; the
 * next smoothScrollToPosition then builds a CenteredSmoothScroller and clears the flag. That
 * scroller keeps small items a margin away from the edges, centres large ones, and can stretch the
 * scroll time six-fold.
 */
package com.welmero.newcolor.view.panel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager2 : LinearLayoutManager {
    /**
     * One-shot: the next smoothScrollToPosition reads it and resets it to false.
     */
    var smoothScrollRequested: Boolean = false
    /**
     * Read only when the scroller is built, so changing it mid-scroll does not affect a running
     * scroll.
     */
    var slowScrolling: Boolean = false

    class CenteredSmoothScroller(context: Context?, layoutManager: LinearLayoutManager, private val recyclerView: RecyclerView, private val slowScroll: Boolean) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Holds the full RecyclerView width; the test below picks the edge rule when the item
            // is at most a third of it, e.g. 200 wide in 900 gives 600 <= 900.
            val boxHalfWidth = recyclerView.width
            val widthIn3Percent = (viewEnd - viewStart)*3
            if(widthIn3Percent <= boxHalfWidth) {
                // 아이탬의 크기가 영역의 3분의 1 이하인 경우에는 모서리를 기준으로 처리하라.
                var dt = 0
                // Edge rule keeps a margin equal to the item's width; e.g. box 0..900, item at
                // 100..300: 100 < 200, so dt = 200 - 100 = 100, moving it to 200..400. Items
                // already that far from both edges get dt 0.
                if (viewStart < boxStart + (viewEnd - viewStart)) {
                    dt = boxStart + (viewEnd - viewStart) - viewStart
                } else if (viewEnd > boxEnd - (viewEnd - viewStart)) {
                    // Mirror case at the end: item at 650..850 gives 850 > 700, so dt = 700 - 850
                    // = -150, moving it to 500..700.
                    dt = boxEnd - (viewEnd - viewStart) - viewEnd
                }
                return dt
            } else {
                // 아이탬의 크기가 영역의 3분의 1보다 큰 경우에는 아이탬의 중심을 기준으로 처리하라.
                val centText = (boxEnd - boxStart)/2 + boxStart
                // Centre rule moves the item's centre onto the box centre using integer halves;
                // e.g. box 0..900, item at 100..500: 450 - (100 + 200) = 150.
                val halfWidthItem = (viewEnd - viewStart)/2
                val lt = viewStart
                return (centText - (lt + halfWidthItem))
            }
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            var ret = super.calculateTimeForScrolling(dx)
            // Slow mode multiplies the base duration by 6, e.g. 50 ms becomes 300 ms; otherwise it
            // is returned unchanged.
            val mul = if(slowScroll) 6f else 1f
            ret = (ret*mul).toInt()
            return ret
        }
    }

    /**
     * This form lays out horizontally, not reversed, with no context.
     */
    constructor() : super(null, LinearLayoutManager.HORIZONTAL, false)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Only a flagged request uses CenteredSmoothScroller; all other calls use the base class's
        // default scroller.
        if(smoothScrollRequested) {
            smoothScrollRequested = false;
            val smoothScroller = CenteredSmoothScroller(recyclerView.context, this, recyclerView, slowScrolling);
            smoothScroller.targetPosition = position;
            startSmoothScroll(smoothScroller);
        } else {
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }
}
