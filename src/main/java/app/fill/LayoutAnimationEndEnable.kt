/*
 * On animation end, clears mAnimating and re-enables the layout before running onEnd, so onEnd
 * already sees an enabled, idle layout.
 */
package app.fill

import com.welmero.newcolor.view.paint.FillColorLayout

/**
 * Layout - 动画结束监听器
 * 动画结束后启用视图并重置动画中标志
 */
internal class LayoutAnimationEndEnable(
    private val layout: FillColorLayout,
    private val onEnd: EmptyCallback?
) : () -> Unit {
    override fun invoke() {
        layout.mAnimating = false
        layout.isEnabled = true
        onEnd?.invoke()
    }
}
