/*
 * Turns each paid event from a rewarded ad into revenue reports. The micro value is divided by
 * 1,000,000 (1,500,000 becomes 1.5) and sent with the unit's placement as adsdk_revenue, then the
 * raw AdValue goes to logAdImpression.
 */
package app.admob

import app.analytics.AdRevenueLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardPaidListener(private val manager: RewardAdManager, private val rewardedAd: RewardedAd) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val revenue = (adValue.valueMicros.toDouble()) / 1000000
        val placement = manager.getPlacement(rewardedAd.adUnitId)
        AdRevenueLogger.logAdFailure(
            "adsdk_revenue", rewardedAd.adUnitId, rewardedAd.adUnitId,
            "", placement, "reward", revenue
        )
        AdRevenueLogger.logAdImpression(adValue)
    }
}
