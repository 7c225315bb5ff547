/*
 * When run, fades the challenge card's tips image out over 300 ms, doing nothing unless the image
 * is visible.
 */
package app.daily

import ui.util.ImageLoader

import android.view.View

/**
 * Fades a challenge card's tips image out.
 */
class HideTipsImageRunnable(val e: DailyAdapter.ChallengeCardHolder) : Runnable {
    override fun run() {
        e.binding.let {
            if (it.tipsImageLayout.visibility == View.VISIBLE) {
                ImageLoader.animateAlpha(it.tipsImageLayout, 1f, 0f, 300L, null, true, true)
            }
        }
    }
}
