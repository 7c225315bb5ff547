package app.dialog

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.binding.ThumbDialogBaseBinding
import happy.color.number.zen.coloring.paint.art.R

/**
 * Slides the collection sign dialog's content in from the bottom.
 */
class SlideInContentRunnable(val fragment: SlideFragment) : Runnable {
    /**
     * Only contentLayout animates here; no backdrop fade or visibility change is made.
     */
    override fun run() {
        // Loads the slide-in animation with the fragment's activity; mBinding must be a
        // ThumbDialogBaseBinding.
        val animation: Animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.slide_in_bottom)
        // The listener is set before startAnimation so it receives every callback,
        // including the start.
        animation.setAnimationListener(SlideAnimationListener(fragment))
        (fragment.mBinding as ThumbDialogBaseBinding).contentLayout.startAnimation(animation)
    }
}
