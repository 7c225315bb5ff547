/*
 * On animation end, clears the layout's mAnimating flag, then runs onEnd if it is non-null.
 */
package app.fill

import com.welmero.newcolor.view.paint.FillColorLayout

/**
 * 动画结束回调：重置动画中标志
 */
internal class EditAnimListener(
    private val layout: FillColorLayout,
    private val onEnd: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        layout.mAnimating = false
        onEnd?.invoke()
    }
}
