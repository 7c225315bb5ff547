/*
 * Drives a fly-away animation frame by frame: as the animated fraction rises, the Lottie view
 * moves toward the given offset and shrinks while the progress layout fades in.
 */
package app.finish

import android.animation.ValueAnimator
import app.binding.ColoringResultBaseBinding

class FlyAnimUpdater(
    private val target: ColorDetailFragment,
    private val translateX: Int,
    private val translateY: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val binding = target.binding as ColoringResultBaseBinding?
        binding?.lottieView?.run {
            translationX = translateX * value
            translationY = translateY * value
            // At value 1 the view is half size; value 0.4 gives scale 0.8.
            scaleX = 1f - value * 0.5f // 缩放动画
            scaleY = 1f - value * 0.5f
        }
        binding?.progressLayout?.run {
            alpha = value // 渐显动画
        }
    }

}
