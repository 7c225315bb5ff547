package app.dialog

import android.view.View
import android.view.animation.AnimationUtils

import happy.color.number.zen.coloring.paint.art.R

/**
 * Slides the sign-in dialog's content in from the bottom while the mask fades in.
 */
class SignInEnterRunnable(val dialog: SignInDialog) : Runnable {
    override fun run() {
        val activity = dialog.activity
        // Slide the content in from the bottom while the mask fades in.
        val slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
        // The listener shows the dialog's content when the slide-in starts.
        slideIn.setAnimationListener(ShowOnAnimationStartListener(dialog))
        // The slide starts before the mask's fade, in the same run, so both play together.
        dialog.binding.contentLayout.startAnimation(slideIn)
        val fadeIn = AnimationUtils.loadAnimation(activity, R.anim.dialog_alpha_in)
        dialog.binding.highlightView.startAnimation(fadeIn)
        // The mask is shown in the same call that starts its fade.
        dialog.binding.highlightView.visibility = View.VISIBLE
    }
}
