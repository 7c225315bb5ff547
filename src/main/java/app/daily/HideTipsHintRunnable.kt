/*
 * When run, fades the challenge card's tips hint out over 300 ms, doing nothing unless the hint is
 * visible.
 */
package app.daily

import ui.util.ImageLoader

import android.view.View

/**
 * Fades a challenge card's tips hint out.
 */
class HideTipsHintRunnable(val e: DailyAdapter.ChallengeCardHolder) : Runnable {
    override fun run() {
        e.binding.let {
            if (it.tipsHintLayout.visibility == View.VISIBLE) {
                ImageLoader.animateAlpha(it.tipsHintLayout, 1f, 0f, 300L, null, true, true)
            }
        }
    }
}
