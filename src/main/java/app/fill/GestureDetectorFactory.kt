/*
 * Creates a new GestureDetectorCompat on each call from the FillAnimator's context, feeding
 * detected gestures to its gestureListener.
 */
package app.fill

import androidx.core.view.GestureDetectorCompat

/**
 * 工厂 - GestureDetectorCompat
 */
internal class GestureDetectorFactory(private val layout: FillAnimator) :
    () -> GestureDetectorCompat {
    override fun invoke(): GestureDetectorCompat {
        return GestureDetectorCompat(layout.context, layout.gestureListener)
    }
}
