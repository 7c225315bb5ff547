/*
 * Starts the sign-in reward dialog's entrance: its content slides up from the bottom with
 * GetBonusAnimListener on that slide, while the backdrop fades in and is made visible.
 */
package app.dialog

import android.view.View
import android.view.animation.AnimationUtils

import androidx.fragment.app.FragmentActivity

import happy.color.number.zen.coloring.paint.art.R

import app.binding.RewardDialogBaseBinding

/**
 * Slides the sign-in reward dialog's content in from the bottom while the backdrop fades in.
 */
class SignInRewardEnterRunnable(val a: SignInRewardDialog) : Runnable {
    override fun run() {
        val context: FragmentActivity = a.activity
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        // The listener is set before the animation starts, so it also sees the slide's start.
        slideIn.setAnimationListener(GetBonusAnimListener(a))
        (a.binding as RewardDialogBaseBinding).contentLayout.startAnimation(slideIn)

        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.dialog_alpha_in)
        (a.binding as RewardDialogBaseBinding).backgroundView.startAnimation(fadeIn)
        (a.binding as RewardDialogBaseBinding).backgroundView.visibility = View.VISIBLE
    }
}
