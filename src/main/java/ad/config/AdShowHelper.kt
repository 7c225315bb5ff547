package ad.config

import android.app.Activity
import app.ads.AdConfigManager

/**
 * Chooses between a primary and a fallback ad unit and shows at most one.
 */
object AdShowHelper {
    @JvmStatic
    fun showAdWithFloor(
        activity: Activity,
        primaryAdUnitId: String,
        floorAdUnitId: String,
        onComplete: () -> Unit
    ) {
        val mainFragment = AdConfigManager.getInstance()
        // 1. Check for primary ad unit ID
        val adUnitIdToShow = if (mainFragment.hasAdUnit(primaryAdUnitId)) {
            primaryAdUnitId
        } else {
            // 2. If primary fails, check for floor ad unit ID
            if (floorAdUnitId.isNotEmpty() && mainFragment.hasAdUnit(floorAdUnitId)) {
                floorAdUnitId
            } else {
                // 3. If no ad unit ID is available, return immediately.
                return // Exit if no ad will be shown
            }
        }
        // Guards an empty primary id that hasAdUnit still accepted.
        if (adUnitIdToShow.isEmpty()) {
            return
        }

        // This part will now only execute if an adUnitId was found.
        // 4. Show the selected ad
        mainFragment.showAd(
            adUnitIdToShow,
            ShowAdLambda(
                activity,
                AdListenerCallback(onComplete),
                adUnitIdToShow
            )
        )
    }
}
