/*
 * Reports paid revenue for interstitial ads as one adsdk_revenue event through AdRevenueLogger,
 * followed by a MAX impression record. The target passed in is not read.
 */
package ads

import app.analytics.AdRevenueLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.fenlazo.ad.applovin.InterstitialAdManager

/**
 * 廣告收益監聽
 */
class InterstitialRevenueListener(val target: Any) :
    MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        val placementName = ad.placement

        // A null placement becomes an empty string before it goes through
        // InterstitialAdManager.stripRewardedPrefix.
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_revenue",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = InterstitialAdManager.stripRewardedPrefix(placementName ?: ""),
            adType = "interstitial",
            amount = ad.revenue
        )
        AdRevenueLogger.logMaxImpression(ad)
    }

}
