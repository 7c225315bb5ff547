/*
 * On animation end, clears the layout's mAnimating flag and then invokes the optional
 * FlagJAndRefreshAction; unlike LayoutAnimationEndEnable, isEnabled is left untouched.
 */
package app.fill

import app.coloring.FlagJAndRefreshAction
import com.welmero.newcolor.view.paint.FillColorLayout

/**
 * Layout - 动画结束监听器
 * 动画结束后重置动画中标志并回调
 */
internal class LayoutAnimationEndNotify(
    private val layout: FillColorLayout,
    private val onEnd: FlagJAndRefreshAction?
) : () -> Unit {
    override fun invoke() {
        layout.mAnimating = false
        onEnd?.invoke()
    }
}
