/*
 * Runnable whose job is picked by type. Type 0 fades a challenge card's tips image from
 * transparent to opaque over 300 ms with no delay. Any other value applies a status bar top margin
 * to the settings screen's title layout.
 */
package app.daily

import com.welmero.newcolor.ui.setting.SettingsActivity
import app.binding.SettingsBaseBinding
import ui.util.ImageLoader
import ui.util.ImageLoader.applyStatusBarTopMargin

internal class DelayedTask(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The target must match the type, or the cast throws ClassCastException.
                val holder = target as DailyAdapter.ChallengeCardHolder
                // Fades the tips image in and makes it visible when the animation starts
                ImageLoader.animateAlpha(
                    holder.binding.tipsImageLayout,
                    0.0f,
                    1.0f,
                    300L,
                    0L,
                    true,
                    true,
                    ShowViewLambda(holder),
                    null
                )
            }
            else -> {
                val activity = target as SettingsActivity
                // If the binding or title layout is null, nothing is done.
                val binding = activity.binding as SettingsBaseBinding?
                if (binding != null) {
                    val titleLayout = binding.titleLayout
                    if (titleLayout != null) {
                        titleLayout.applyStatusBarTopMargin(activity)
                    }
                }
            }
        }
        return
    }
}
