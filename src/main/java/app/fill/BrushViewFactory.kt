/*
 * Builds a new SubScaleView on each call, using the context of the given FillAnimator.
 */
package app.fill

import app.subscale.SubScaleView

/**
 * 工厂 - SubScaleView
 */
internal class BrushViewFactory(private val layout: FillAnimator) : () -> SubScaleView {
    override fun invoke(): SubScaleView {
        return SubScaleView(layout.context)
    }
}
