package app.admob

import android.util.Log
import app.analytics.AdRevenueLogger
import app.json.LogUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardFullScreenCallback(private val manager: RewardAdManager, private val rewardedAd: RewardedAd, private val dismissCallback: () -> Unit): FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was clicked.")
        AdRevenueLogger.logAdFailure(
            "adsdk_click", rewardedAd.adUnitId,
            rewardedAd.adUnitId,
            placementName = manager.getPlacement(rewardedAd.adUnitId), adType = "reward"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad dismissed fullscreen content.")
        manager.rewardAds[rewardedAd.adUnitId]?.let {
            val placement =  manager.getPlacement(rewardedAd.adUnitId)
            it.admobRewardAd = null
            // onComplete fires only if the reward was earned. The flag is then cleared so the next
            // display starts unearned.
            if(it.userEarnedReward) {
                it.adListener?.onComplete()
            }
            it.userEarnedReward = false
        }
        // With -1, the next retry counts as attempt 0 and waits 1 s instead of restarting at 2 s.
        manager.retryCounts[rewardedAd.adUnitId] = -1 // Reset the retry cycle
        // Runs only after the pooled ad and reward state are cleared.
        dismissCallback()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        LogUtil.log(Log.WARN, "SDK-AD",  "Admob Ad failed to show fullscreen content. ${adError.message}")
        // Clears the ad without touching the retry count or calling onComplete.
        manager.rewardAds[rewardedAd.adUnitId]?.let {
            it.admobRewardAd = null
        }
        dismissCallback()
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdImpression")
        AdRevenueLogger.logAdFailure(
            "adsdk_displayed", rewardedAd.adUnitId,
            rewardedAd.adUnitId,
            placementName = manager.getPlacement(rewardedAd.adUnitId), adType = "reward"
        )
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdShowedFullScreenContent.")
    }
}
