/*
 * Handles a tap on a card's gift icon and does nothing when hidden. From position 7 up it notifies
 * the adapter's listener with true; below 7 it hides the tips hint and fades in the tips image for
 * three seconds.
 */
package app.daily

import android.view.View
import android.widget.ImageView

internal class ClickGift7Listener(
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
        // For example, position 6 shows the tips image and position 7 calls onStateChanged(true).
        if (position >= 7) {
            val p = owner.listener
            if (p != null) {
                p.onStateChanged(true)
            }
        } else {
            val j1 = holder
            j1.binding.tipsHintLayout.clearAnimation()
            val binding = j1.binding
            binding.tipsImageLayout.clearAnimation()
            binding.tipsHintLayout.visibility = View.GONE
            binding.tipsImageLayout.visibility = View.INVISIBLE
            // DelayedTask type 0 runs the fade-in, and HideTipsImageRunnable follows 3000 ms
            // later.
            binding.tipsImageLayout.post(DelayedTask(j1, 0))
            binding.tipsImageLayout.postDelayed(HideTipsImageRunnable(j1), 3000L)
        }
        return
    }
}
