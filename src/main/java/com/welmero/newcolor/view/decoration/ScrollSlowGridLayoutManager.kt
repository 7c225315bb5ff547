package com.welmero.newcolor.view.decoration

import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welmero.newcolor.App

/** A vertical grid of [spanCount] columns whose smooth scrolls run at a quarter of the usual speed. */
class ScrollSlowGridLayoutManager(spanCount: Int) : GridLayoutManager(App.instance, spanCount) {
    /**
     * Only smooth scrolls are slowed; scrollToPosition still jumps at once.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                4 * super.calculateSpeedPerPixel(displayMetrics)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
