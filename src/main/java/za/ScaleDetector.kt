package za

import android.content.Context
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration

/**
 * The paint canvas's pinch detector: Android's ScaleGestureDetector with quick scale (double tap
 * and drag) off, reporting begin, move and end to a ScaleListener.
 */
class ScaleDetector(context: Context, listener: ScaleListener) :
    ScaleGestureDetector(context, Forwarder(listener)) {

    interface ScaleListener {
        fun onScaleBegin(detector: ScaleDetector)
        fun onScale(detector: ScaleDetector)
        fun onScaleEnd(detector: ScaleDetector)
    }

    /** The span change under which a quick scale does nothing: twice the touch slop, as Android's. */
    val spanSlop = ViewConfiguration.get(context).scaledTouchSlop * 2

    /** Quick scale is off, so every scale is a two-finger pinch. */
    val isQuickScale get() = false

    /**
     * Always false here.
     */
    fun getScalingUp() = false

    init {
        // This runs after the super constructor, so quick scale is off before any touch event
        // arrives.
        isQuickScaleEnabled = false
    }

    private class Forwarder(private val listener: ScaleListener) : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Forwarder is private and only built in this class's constructor, so every detector
            // it sees is a ScaleDetector.
            listener.onScaleBegin(detector as ScaleDetector)
            // Returning false would stop the detector from sending onScale for this gesture.
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onScale(detector as ScaleDetector)
            // true: the next previous span is this one, so each step applies its own factor.
            return true
        }

        /**
         * The scale end is forwarded; nothing is returned.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            listener.onScaleEnd(detector as ScaleDetector)
        }
    }
}
