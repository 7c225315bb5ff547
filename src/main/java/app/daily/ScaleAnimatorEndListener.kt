/*
 * Each time the scale animation ends, the same animator is played in reverse 100 ms later.
 */
package app.daily

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class ScaleAnimatorEndListener(view: AppCompatTextView, private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    private val view: View = view

    override fun onAnimationEnd(animation: Animator) {
        val nextStep = Runnable { this.animator.reverse() }
        this.view.postDelayed(nextStep, 100L)
    }
}
