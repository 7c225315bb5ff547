/*
 * Reports the user's settings to analytics on every run after the first. On the first run it only
 * sets the is_application_entered flag. On later runs it gathers sound, vibration, fill-animation,
 * auto-switch and highlight settings, plus the completed-image count and the remaining hints, and
 * logs them as one package_state event.
 */
package glide

import android.os.Bundle
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.db.AppDatabase2
import app.settings.SettingsFlags
import app.coloring2.AnalyticsTracker

class PackageStateReporter {

    suspend fun run() {

        val hasEnteredBefore = FenlaZoApp.instance.getBoolean("is_application_entered", false)

        if (hasEnteredBefore) {

            val themeSound = if (FenlaZoApp.instance.getBoolean("theme_sound_status", true)) 1 else 0
            val vibrate = if (FenlaZoApp.instance.getBoolean("vibrate_status", true)) 1 else 0
            val colorAnim = if (SettingsFlags.isColorFillAnimEnabled()) 1 else 0
            val autoFill = if (SettingsFlags.isColorSwitchEnabled()) 1 else 0
            val completed = AppDatabase2.getInstance().getDatabase().imgDetailDao().countCompleted()

            val highlightPref = FenlaZoApp.instance.getInt("hint_light_area", 0)
            // Maps the stored preference to the reported level: 1 becomes 2, 2 becomes 3, and 0 or
            // any other value becomes 1.
            val highlightLevel = when (highlightPref) {
                1 -> 2
                2 -> 3
                else -> 1
            }

            val tracker = AnalyticsTracker.firebaseAnalytics
            val analyticsInstance = AnalyticsTracker

            val usedHints = FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
            val maxFreeHints = 5
            // Free hints left out of 5; for example, 2 used gives 3. The result goes negative if
            // more than 5 are recorded as used.
            val remainingFree = maxFreeHints - usedHints
            val remainingViewHelp = FenlaZoApp.instance.getInt("hint_count", 0)
            // Adds the stored hint_count to the free hints left; for example, 3 free plus 4 stored
            // reports remain_hint as 7.
            val totalHints = remainingFree + remainingViewHelp

            Bundle().also { params ->
                params.putInt("remain_hint", totalHints)
                params.putInt("music_switch", themeSound)
                params.putInt("vibrate_switch", vibrate)
                params.putInt("prompt_style", highlightLevel)
                params.putInt("animation_switch", colorAnim)
                params.putInt("auto_color_switch", autoFill)
                // The theme is always reported as 1.
                params.putInt("theme", 1)
                params.putInt("finished", completed)
                AnalyticsTracker.logEvent(params, "package_state")
            }
        } else {
            FenlaZoApp.instance.putBoolean("is_application_entered", true)
        }
    }
}
