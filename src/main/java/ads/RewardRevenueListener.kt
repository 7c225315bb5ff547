/*
 * Reports paid revenue for rewarded ads as an adsdk_revenue event with ad type reward, then
 * records the MAX impression. The stored callType is not read.
 */
package ads

import app.analytics.AdRevenueLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * reward廣告收益監聽器
 * @param callType 調用類型
 */
class RewardRevenueListener(val callType: Int) :
    MaxAdRevenueListener {

    /**
     * 廣告被支付時的監聽
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        // placementName is passed exactly as the ad reports it, without the empty-string fallback
        // that the interstitial listener applies.
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_revenue",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = ad.placement,
            adType = "reward",
            amount = ad.revenue
        )
        AdRevenueLogger.logMaxImpression(ad)
    }
}
