package app.coloring

import android.animation.ValueAnimator

class SwitchAnimatorUpdateListener(
    val target: Any,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 needs a PaintFragment target and a Float value. Any other mode hands the target
        // to m_2.f, and a wrong target type throws ClassCastException.
        when (mode) {
            0 -> {
                val fragment = target as PaintFragment
                val scale = animation.animatedValue as Float
                fragment.binding?.thumbLayout?.scaleX = scale
                fragment.binding?.thumbLayout?.run {
                    scaleY = scale
                }
            }
            else -> {
                io.bidmachine.media3.ui.m_2.f(target as io.bidmachine.media3.ui.m_2, animation)
            }
        }
    }
}
