/*
 * Creates a ScaleDetector on each call from the FillAnimator's context, reporting to its
 * touchListener, and disables quick scale before returning it.
 */
package app.fill

import za.ScaleDetector

/**
 * 工厂 - ScaleDetector
 */
internal class ScaleGestureDetectorFactory(private val layout: FillAnimator) :
    () -> ScaleDetector {
    override fun invoke(): ScaleDetector {
        return ScaleDetector(
            layout.context,
            layout.touchListener
        ).also { detector ->
            detector.isQuickScaleEnabled = false
        }
    }
}
