/*
 * Moves on from the splash when its animation ends. onAnimationEnd starts StartHomePageJob on the
 * Default dispatcher within the activity's lifecycle scope; the other callbacks do nothing.
 */
package com.welmero.newcolor

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import glide.StartHomePageJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashAnimatorListener(private val activity: MainActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.lifecycleScope.launch(Dispatchers.Default) {
            StartHomePageJob(activity).run()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
