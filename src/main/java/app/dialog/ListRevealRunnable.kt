package app.dialog

import android.view.View
import android.view.animation.AnimationUtils
import happy.color.number.zen.coloring.paint.art.R

/**
 * Slides the second sign-in grid's list in from the bottom (shown as the slide starts) while its
 * divider fades in.
 */
class ListRevealRunnable(private val dialog: RewardSignDialog) : Runnable {
    override fun run() {
        val activity = dialog.activity
        val slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
        // The list is made visible by this listener when the slide starts, not here.
        slideIn.setAnimationListener(ShowOnAnimationStartListener(dialog))
        dialog.binding.listContainer.startAnimation(slideIn)
        dialog.binding.dividerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_alpha_in))
        // Unlike the list, the divider is shown here directly.
        dialog.binding.dividerView.visibility = View.VISIBLE
    }
}
