/*
 * Decides whether an interstitial may be shown and hands the show to AdShowHelper.showAdWithFloor,
 * together with a fallback unit id. showInterstitial checks, in order, a debug switch, the skip
 * flag with App.ready, a 30-second gap since the last show, and whether the requested or the
 * primary unit is ready. Each refusal reports false. tryShowInterstitial checks only readiness,
 * against the secondary unit, and reports the outcome as its return value.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.admob.AdmobInterstitialManager
import app.coloring2.AnalyticsTracker
import com.welmero.newcolor.App
import com.welmero.newcolor.MainActivity
import ad.config.AdShowHelper
import app.debug.DebugConfig

object InterstitialAds {
    var primaryAdUnitId = ""  // Quảng cáo AdMob
    var secondaryAdUnitId = ""
    var interstitialCount = 0                        // Đếm số lần hiển thị quảng cáo
    /**
     * Set in showInterstitial's completion block and read by its 30-second check; at 0 the gap
     * check passes on the first call.
     */
    var lastShownTime: Long = 0

    object InterstitialShower {
        @JvmStatic
        fun showInterstitial(
            activity: Activity,
            adUnitId: String,
            skipAd: Boolean,
            callback: ((Boolean) -> Unit)?
        ) {
            if (DebugConfig.enabled) {
                callback?.invoke(false)
                return
            }
            if (skipAd || App.ready) {
                callback?.invoke(false)
                return
            }
            // Example: after a show at 1,000,000 ms, a call at 1,020,000 ms is only 20,000 ms
            // later and is refused, while a call at 1,030,000 ms passes.
            if (System.currentTimeMillis() - InterstitialAds.lastShownTime < 30000L) {
                callback?.invoke(false)
                return
            }

            val hasPrimaryAd =
                InterstitialAds.primaryAdUnitId.isNotEmpty() && AdConfigManager.getInstance()
                    .isReady(InterstitialAds.primaryAdUnitId)

            if (AdConfigManager.getInstance().isReady(adUnitId).not() && hasPrimaryAd.not()) {
                callback?.invoke(false)
                // enter_duration is the time since MainActivity.lastLaunchTime; it stays 0 when no
                // launch time has been recorded.
                var enterDuration = 0L
                if (MainActivity.lastLaunchTime > 0) {
                    enterDuration = System
                        .currentTimeMillis() - MainActivity.lastLaunchTime
                }
                if (AdConfigManager.getInstance().isReady(adUnitId).not()) {
                    AnalyticsTracker
                    val bundle = Bundle()
                    bundle.putInt("code", com.fenlazo.ad.applovin.InterstitialAdManager.lastErrorCode)
                    bundle.putLong("enter_duration", enterDuration)
                    AnalyticsTracker.logEvent(bundle, "max_interstitial_not_ready")
                } else if (InterstitialAds.primaryAdUnitId.isNotEmpty()) {
                    AnalyticsTracker
                    val bundle = Bundle()
                    bundle.putInt("code", AdmobInterstitialManager.lastErrorCode)
                    bundle.putLong("enter_duration", enterDuration)
                    AnalyticsTracker.logEvent(bundle, "admob_interstitial_not_ready")
                }
                return
            }
            if (AdConfigManager.getInstance().isReady(adUnitId).not() && InterstitialAds.primaryAdUnitId.isNotEmpty()) {
                AdConfigManager.getInstance().isReady(InterstitialAds.primaryAdUnitId)
            }
            // The counter rises before the show is handed off, so it counts each call that reaches
            // showAdWithFloor.
            InterstitialAds.interstitialCount++
            AdShowHelper.showAdWithFloor(
                activity,
                adUnitId,
                InterstitialAds.primaryAdUnitId
            ) {
                callback?.invoke(true)
                MainActivity.hasAchievement
                // The callback gets true, and the 30-second gap restarts, only when AdShowHelper
                // runs this block.
                InterstitialAds.lastShownTime = System.currentTimeMillis()
            }
        }

        /**
         * Returns true as soon as the show is handed off, before onDismiss runs; it neither checks
         * nor updates lastShownTime.
         */
        @JvmStatic
        fun tryShowInterstitial(
            activity: FragmentActivity,
            adUnitId: String,
            onDismiss: (() -> Unit)?
        ): Boolean {
            val hasSecondaryAd =
                InterstitialAds.secondaryAdUnitId.isNotEmpty() && AdConfigManager.getInstance()
                    .isReady(InterstitialAds.secondaryAdUnitId)
            if (AdConfigManager.getInstance().isReady(adUnitId).not() && hasSecondaryAd.not()) {
                return false
            }
            InterstitialAds.interstitialCount++
            AdShowHelper.showAdWithFloor(
                activity,
                adUnitId,
                InterstitialAds.secondaryAdUnitId
            ) {
                onDismiss?.invoke()
            }
            return true
        }
    }
}
