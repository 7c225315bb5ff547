package app.daily

import ui.util.ImageLoader

/**
 * Fades a challenge card's tips hint in.
 */
class ShowTipsHintRunnable(val e: DailyAdapter.ChallengeCardHolder) : Runnable {
    /**
     * There is no visibility check here, so an already shown hint fades in again.
     */
    override fun run() {
        // Fades the tips hint from 0 to 1 over 300 ms and passes ShowChallengeViewAction
        // for this holder.
        ImageLoader.animateAlpha(e.binding.tipsHintLayout, 0f, 1f, 300L, 0L, true, true, ShowChallengeViewAction(e))
    }
}
