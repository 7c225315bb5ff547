/*
 * Tracks one MAX rewarded ad for a RewardAdManager. Clicks, displays and fills are reported to
 * AdRevenueLogger with amount 0.0, and load or display failures hand the ad unit id to
 * RewardAdManager.scheduleReload. Closing the ad requests the next load right away. A successful
 * load resets the owner's rewardCounts entry for that unit, and a granted reward goes to the
 * adListener of the matching BidderRewardAd in rewardAds.
 */
package ads

import android.util.Log
import app.analytics.AdRevenueLogger
import app.json.LogUtil
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.applovin.RewardAdManager
import com.fenlazo.ad.bean.BidderRewardAd

/**
 * 獎勵廣告監聽器
 *
 * @param rewardedAd 可獎勵的廣告持有者
 * @param owner 持有者
 */
class RewardedAdListener(
    val rewardedAd: MaxRewardedAd,
    val owner: RewardAdManager
) : MaxRewardedAdListener {

    override fun onAdClicked(ad: MaxAd) {
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_click",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = ad.placement,
            adType = "reward",
            amount = 0.0
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_displayed_failure",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = ad.placement,
            adType = "reward",
            errorMessage = error.toString()
        )
        // The failure is reported first, and the retry is left to the manager's schedule keyed by
        // this ad unit id.
        RewardAdManager.scheduleReload(owner, ad.adUnitId)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_displayed",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = ad.placement,
            adType = "reward",
            amount = 0.0
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        // The next load starts as soon as the shown ad is closed, for the same rewardedAd object.
        RewardAdManager.loadRewardAd(rewardedAd)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Reward onAdLoadFailed  $error")
        // No analytics event is sent for a load failure, only the log line and the scheduled
        // reload.
        RewardAdManager.scheduleReload(owner, adUnitId)
    }

    override fun onAdLoaded(ad: MaxAd) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Reward onAdLoaded")
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_filled",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = ad.placement,
            adType = "reward",
            amount = 0.0
        )

        // The counter is reset only for unit ids the map already holds, and a blank or unknown id
        // adds no entry. For example, rewardCounts {unitA=3} becomes {unitA=0} when unitA loads.
        if (!ad.adUnitId.isNullOrBlank() && owner.rewardCounts.containsKey(ad.adUnitId)) {
            owner.rewardCounts[ad.adUnitId] = 0
        }
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "onUserRewarded")
        (owner.rewardAds[ad.adUnitId] as BidderRewardAd?)?.adListener?.let { listener ->
            ad.placement
            (owner.rewardAds[ad.adUnitId] as BidderRewardAd?)?.extraData
            // If the unit has no BidderRewardAd in rewardAds, or that ad has no adListener, the
            // reward is dropped without any callback.
            listener.onRewarded()
        }
    }

}
