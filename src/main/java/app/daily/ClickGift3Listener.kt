/*
 * Handles a tap on a card's gift icon and does nothing when hidden. From position 3 up it notifies
 * the adapter's listener with false; below 3 it hides the tips image and shows the tips hint for
 * three seconds.
 */
package app.daily

import android.view.View
import android.widget.ImageView

internal class ClickGift3Listener(
    private val hidden: Boolean,
    private val position: Int,
    private val owner: DailyAdapter,
    private val holder: DailyAdapter.ChallengeCardHolder,
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        val z = hidden
        if (z) {
            return
        }
        // For example, position 2 shows the hint and position 3 calls onStateChanged(false).
        if (position >= 3) {
            val p = owner.listener
            if (p != null) {
                p.onStateChanged(false)
            }
        } else {
            val j1 = holder
            // Both tip layouts have their animations cleared and visibilities reset before the
            // hint runnables are posted, so repeated taps start from the same state.
            j1.binding.tipsHintLayout.clearAnimation()
            val binding = j1.binding
            binding.tipsImageLayout.clearAnimation()
            binding.tipsImageLayout.visibility = View.GONE
            binding.tipsHintLayout.visibility = View.INVISIBLE
            binding.tipsHintLayout.post(ShowTipsHintRunnable(j1))
            // The show runnable runs on the next pass and the hide runnable 3000 ms later.
            binding.tipsHintLayout.postDelayed(HideTipsHintRunnable(j1), 3000L)
        }
        return
    }
}
