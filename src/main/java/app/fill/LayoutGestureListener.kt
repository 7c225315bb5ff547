/*
 * Turns raw gestures into layout actions. Taps and long presses are mapped through FillAnimator
 * into bitmap coordinates and, when inside bounds, reported through onPointChanged or
 * onOffsetChanged. One-finger drags move every PathScaleView child. In each handler the mapping
 * call comes first; the bounds check and pointOf take only the layout, so they read what that
 * mapping left on it.
 */
package app.fill

import android.view.MotionEvent
import android.view.GestureDetector
import kotlin.math.abs

/**
 * 手势监听器 - 处理长按、单击、平移
 */
internal class LayoutGestureListener(private val layout: FillAnimator) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        val ev = e.x
        val ev1 = e.y
        FillAnimator.mapTouchToBitmap(layout, ev, ev1)
        if (!FillAnimator.isOutOfBounds(layout)) {
            // Only in-bounds presses reach onOffsetChanged; out-of-bounds ones are dropped without
            // any callback.
            layout.onOffsetChanged(FillAnimator.pointOf(layout).x, FillAnimator.pointOf(layout).y)
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // A drag runs only when both events have at most one pointer (a missing start event counts
        // as one) and the step exceeds 1 px on some axis; e.g. distances (0.5, -1.5) pass, while
        // (0.5, 0.8) are ignored.
        if ((e1?.pointerCount ?: 1) <= 1 && e2.pointerCount <= 1 && (abs(distanceX) > 1 || abs(distanceY) > 1)) {
            // GestureDetector reports distance as previous minus current position, so negating
            // gives the finger's motion, damped to 90%: a 10 px drag right (distanceX = -10) moves
            // children by 9 px.
            var dx = -distanceX * 0.9f
            var dy = -distanceY * 0.9f
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                if (child is PathScaleView) {
                    child.translateClamped(dx, dy)
                }
            }
            layout.updateResetVisibility(true)
        }
        // Reports the scroll as not handled, even after the children have moved.
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val ev = e.x
        val ev1 = e.y
        FillAnimator.mapTouchToBitmap(layout, ev, ev1)
        val ox = e.x
        val oy = e.y
        if (!FillAnimator.isOutOfBounds(layout)) {
            FillAnimator.pointOf(layout).let { pt ->
                val i = pt.x
                val j = pt.y
                layout.onPointChanged(FillAnimator.pointOf(layout).x, FillAnimator.pointOf(layout).y)
            }
        }
        // Taps are reported as handled whether or not the point fell inside the bounds.
        return true
    }
}
