/*
 * Converts scale-detector updates into zoom on every PathScaleView child, keeping a running total
 * in the layout's mCurrentScale. Begin, move and end events all go through the same factor
 * computation, so any of them may zoom.
 */
package app.fill

import kotlin.math.abs
import za.ScaleDetector

/**
 * 缩放监听器 - 处理缩放手势
 */
internal class ScaleDetectorListener(private val layout: FillAnimator) :
    ScaleDetector.ScaleListener {
    override fun onScaleBegin(detector: ScaleDetector) {
        applyScale(detector)
    }

    override fun onScale(detector: ScaleDetector) {
        applyScale(detector)
    }

    override fun onScaleEnd(detector: ScaleDetector) {
        applyScale(detector)
    }

    /**
     * The factor is current span over previous span, or 1 when the previous span is 0; e.g. 100 to
     * 120 px gives 1.2. In quick-scale mode it is 1 ± half the relative change: with scalingUp
     * set, 100 to 120 gives 0.9 and 100 to 80 gives 1.1, and a previous span within spanSlop gives
     * 1.
     */
    fun applyScale(detector: ScaleDetector) {
        val factor = if (detector.isQuickScale) {
            val scaleUp = detector.getScalingUp()
            val shouldScaleDown = (scaleUp && detector.getCurrentSpan() < detector.getPreviousSpan())
                    || (!scaleUp && detector.getCurrentSpan() > detector.getPreviousSpan())
            val doubleTapScale = abs(1.0f - detector.getCurrentSpan() / detector.getPreviousSpan()) * 0.5f
            if (detector.getPreviousSpan() <= detector.spanSlop) {
                1.0f
            } else if (shouldScaleDown) {
                1.0f + doubleTapScale
            } else {
                1.0f - doubleTapScale
            }
        } else {
            if (detector.getPreviousSpan() > 0.0f) {
                detector.getCurrentSpan() / detector.getPreviousSpan()
            } else {
                1.0f
            }
        }
        // A factor of exactly 1 changes nothing, so the reset-visibility update is skipped as
        // well.
        if (factor != 1.0f) {
            layout.mCurrentScale = layout.mCurrentScale * factor
            // The new total is kept only within (0.8, 20]; otherwise it is divided back and the
            // children are left alone. For example, 19 × 1.1 = 20.9 is rejected, and 1 × 0.75 =
            // 0.75 is rejected too.
            if (!(layout.mCurrentScale > 20.0f) && !(layout.mCurrentScale <= 0.8f)) {
                val cx = detector.getFocusX()
                val cy = detector.getFocusY()
                for (idx in 0 until layout.childCount) {
                    val child = layout.getChildAt(idx)
                    if (child is PathScaleView) {
                        // Each child receives this step's factor about the focus point, not the
                        // running total.
                        child.scaleBy(factor, cx, cy)
                    }
                }
                layout.updateResetVisibility(true)
            } else {
                layout.mCurrentScale = layout.mCurrentScale / factor
            }
        }
    }
}
