package app.dialog

import android.view.View
import android.view.animation.AnimationUtils
import happy.color.number.zen.coloring.paint.art.R

/** Slides the sign-in grid's content in from the bottom while its background fades in. */
class ContentRevealRunnable(private val dialog: SignDialog) : Runnable {
    override fun run() {
        val activity = dialog.activity
        // The slide and the fade start in the same run, so they play together.
        dialog.binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom))
        dialog.binding.background.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_alpha_in))
        // The background is shown in the same run that starts its fade.
        dialog.binding.background.visibility = View.VISIBLE
    }
}
