package app.coloring

import android.animation.ValueAnimator

class SwitchAnimatorUpdateListener(
    val target: Any,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 needs a PaintFragment target and a Float value; the other modes were an ad
        // SDK's and do nothing here.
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
            }
        }
    }
}
