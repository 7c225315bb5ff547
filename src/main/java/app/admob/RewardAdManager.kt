/*
 * Keeps one pool entry and one retry counter per ad unit, loads AdMob rewarded ads into the pool
 * and retries failed loads with growing delays. load starts a request. On success, onAdLoaded
 * stores the ad in the unit's entry and attaches a RewardPaidListener. On failure,
 * onAdFailedToLoad clears the stored ad and calls scheduleRetry, which raises the unit's counter
 * and posts a RewardedRetryTask to the main looper. isReady and getPlacement read the pool.
 * RewardFullScreenCallback also writes to both maps.
 */
package app.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.analytics.AdRevenueLogger
import app.json.LogUtil
import com.fenlazo.ad.bean.BidderRewardAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.concurrent.TimeUnit
import ad.config.AdListener
import kotlin.math.min
import kotlin.math.pow

class RewardAdManager {

    companion object {
        private var instance: RewardAdManager? = null

        /**
         * Synchronized, so concurrent first calls still create a single instance.
         */
        @Synchronized
        fun getInstance(): RewardAdManager {
            if (null == instance) instance = RewardAdManager()
            return instance!!
        }

        // Retrying with the maximum cap of 64 seconds
        fun scheduleRetry(
            context: Context,
            listener: AdListener?,
            manager: RewardAdManager,
            adUnitId: String
        ) {
            // A blank unit id gets no counter and no retry.
            if (adUnitId.isBlank()) return
            val retryAttempt = manager.retryCounts[adUnitId] ?: 0
            val nextAttempt = retryAttempt + 1
            manager.retryCounts[adUnitId] = nextAttempt
            // For example, a stored 0 gives attempt 1 and a 2-second delay, and attempt 3 gives 8
            // seconds. Attempt 6 or higher is capped at 2^6 = 64 seconds. A stored -1 gives
            // attempt 0 and a 1-second delay.
            val maxRetryAttempt = min(6, nextAttempt)
            val delaySeconds = 2.0.pow(maxRetryAttempt).toLong()
            val delayMs = TimeUnit.SECONDS.toMillis(delaySeconds)
            // The handler is not kept, so the posted task cannot be cancelled from here.
            Handler(Looper.getMainLooper()).postDelayed(
                RewardedRetryTask(context, listener, manager, adUnitId), delayMs
            )
        }
    }

    //Ad Object Pool
    val rewardAds by lazy {
        // Keyed by ad unit id. An entry is created on the first successful load, and later
        // failures or dismissals only clear its ad.
        HashMap<String, BidderRewardAd>()
    }
    val retryCounts by lazy {
        HashMap<String, Int>()
    }

    fun getPlacement(adUnitId: String): String {
        var placement = ""
        rewardAds[adUnitId]?.let {
            // Returns an empty string when the unit has no entry, no extra data, or no placement
            // key.
            if(it.extraData!=null && it.extraData!!.containsKey("placement")){
                placement = it.extraData!!["placement"] as String
            }
        }
        return placement
    }

    fun isReady(adUnitId: String, placement: String = "", logShow: Boolean = true): Boolean {
        // The show event is reported whenever logShow is true, whether or not an ad is ready.
        if (logShow) {
            AdRevenueLogger.logAdFailure(
                "adsdk_show", adUnitId, adUnitId,
                "", placement, "reward", 0.0
            )
        }
        // True only while the unit's entry holds a loaded ad.
        return rewardAds.containsKey(adUnitId) && rewardAds[adUnitId]!!.admobRewardAd!=null
    }

    fun load(
        context: Context,
        adUnitId: String,
        listener: AdListener?
    ) {
        // An existing count is kept, so calling load again does not restart the back-off.
        if(!retryCounts.containsKey(adUnitId)){
            retryCounts[adUnitId]=0
        }
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob request")
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdFailedToLoad $adError")
                    // The entry stays in the pool, but isReady now returns false until a later
                    // load succeeds.
                    rewardAds[adUnitId]?.run {
                        admobRewardAd = null
                    }
                    scheduleRetry(context, listener, this@RewardAdManager, adUnitId)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was loaded.")
                    // Only the first success creates the entry and binds its listener. Later loads
                    // keep that earlier listener even when a different one is passed.
                    rewardAds[adUnitId] ?: run {
                        rewardAds[adUnitId] = BidderRewardAd().also { it.adListener = listener }
                    }
                    rewardAds[adUnitId]?.run { admobRewardAd = rewardedAd }
                    rewardAds[adUnitId]?.admobRewardAd?.onPaidEventListener =
                        RewardPaidListener(
                            this@RewardAdManager,
                            rewardedAd
                        )
                    AdRevenueLogger.logAdFailure(
                        "adsdk_filled", rewardedAd.adUnitId, rewardedAd.adUnitId,
                        "", getPlacement(adUnitId), "reward"
                    )
                }
            })
        // Runs as soon as the request starts, so the placement comes from whatever entry already
        // exists.
        AdRevenueLogger.logAdFailure(
            "adsdk_request", adUnitId, adUnitId,
            "", getPlacement(adUnitId), "reward"
        )
    }
}
