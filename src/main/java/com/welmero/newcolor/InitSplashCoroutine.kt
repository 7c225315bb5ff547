/*
 * Chooses and starts the splash visual. InitSplashCoroutine.run passes a SplashImageLoader to
 * DrawableProvider.applySkin as its callback. On low-end devices the loader shows a static image
 * and calls the activity's SplashStartCoroutine. On other devices it shows a Lottie drawable that
 * plays once after a 500 ms delay, and SplashAnimatorListener continues when the animation ends.
 */
package com.welmero.newcolor

import androidx.lifecycle.lifecycleScope
import app.binding.HomeBinding
import com.welmero.newcolor.util.MemoryUtil
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.launch
import app.skin.DrawableProvider

class InitSplashCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        DrawableProvider.getInstance().applySkin(null, SplashImageLoader(activity))
    }

    class SplashImageLoader(private val activity: MainActivity) : Function0<Unit> {
        override fun invoke() {
            // Static splash image instead of the Lottie animation
            if (MemoryUtil.isLowEndDevice()) {
                // This branch uses a nullable cast and skips setting the image when there is no
                // binding.
                val binding = activity.binding as HomeBinding?
                if (binding != null) {
                    binding.backIcon?.setImageResource(R.drawable.ic_splash)
                }
                activity.lifecycleScope.launch {
                    activity.SplashStartCoroutine()
                }
            } else {
                // The composition is parsed synchronously, so the thread that invokes this loader
                // is blocked while it parses.
                val task: LottieComposition? =
                    LottieCompositionFactory.fromAssetSync(
                        App.Companion.instance,
                        "lottie/splash.json"
                    ).value
                val lottieDrawable = LottieDrawable()
                if (task != null) {
                    lottieDrawable.setComposition(task)
                }
                val binding = (activity.binding as HomeBinding)
                binding.backIcon.setImageDrawable(lottieDrawable)
                lottieDrawable.addAnimatorListener(SplashAnimatorListener(activity))
                // A repeat count of 0 plays the animation once, so onAnimationEnd fires and the
                // listener can start the home page.
                lottieDrawable.setRepeatCount(0)
                activity.lifecycleScope.launch {
                    SplashFinishCoroutine(lottieDrawable).run()
                }
            }
        }
    }
}
