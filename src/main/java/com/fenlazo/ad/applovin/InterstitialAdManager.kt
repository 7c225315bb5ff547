/*
 * Keeps one AppLovin MAX interstitial per ad unit id, creating it on first request and retrying
 * failed loads with exponential backoff. loadInterstitial waits, retrying each second, for the
 * shared AppLovin SDK to initialize, then registers the ad and its load counter in two lazily
 * created maps and starts either an Amazon DTB video bid or a direct MAX load. onAdFailed reads
 * and increments that counter to schedule the next loadMaxAd on the main looper, and
 * isInterstitialReady reports readiness from the same map. A single manager is reached through the
 * companion's Holder.
 */
package com.fenlazo.ad.applovin

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import ad.config.AdListener
import ads.AmazonInterstitialCallback
import ads.InterstitialRevenueListener
import app.analytics.AdRevenueLogger
import app.device.AppContext
import app.json.LogUtil
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxInterstitialAd
import com.fenlazo.ad.bean.BidderInterstitialAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class InterstitialAdManager {
    private val adsMap: Lazy<HashMap<String, BidderInterstitialAd>> = lazy { HashMap<String, BidderInterstitialAd>() }
    private val loadCounts: Lazy<HashMap<String, Int>> = lazy { HashMap<String, Int>() }

    val currentAdUnitId: String = ""

    /**
     * When true, a new ad starts with a DTB bid request; otherwise loadMaxAd is called directly.
     */
    var useDtb = true

    val interstitialAds: HashMap<String, BidderInterstitialAd>
        get() = adsMap.value

    val adCounts: HashMap<String, Int>
        get() = loadCounts.value

    fun loadInterstitial(
        activity: WeakReference<Context>,
        interstitialId: String,
        listener: AdListener?
    ) {
        val applovinSdk = AppLovinSdkHolder.holder.getInstance().sdk
        // Each retry is an independent timer with no handle kept, so every call made while the SDK
        // is starting schedules its own retry.
        if (applovinSdk?.isInitialized != true) {
            // The timer fires on the computation scheduler; the retry is observed on the main thread.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                loadInterstitial(activity, interstitialId, listener)
            }
            return
        }
        // An id already in the map is skipped, so repeated calls neither recreate nor reload an
        // existing ad.
        if (!interstitialAds.containsKey(interstitialId)) {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "开始创建插屏广告 ")
            val maxInterstitialAd = MaxInterstitialAd(interstitialId, AppLovinSdkHolder.holder.getInstance().sdk, activity.get())
            if (currentAdUnitId == interstitialId) {
                maxInterstitialAd.setExtraParameter("container_view_ads", "true")
            }
            val adListener = AppLovinInterstitialListener(maxInterstitialAd,this)

            maxInterstitialAd.setRevenueListener(InterstitialRevenueListener(this))
            maxInterstitialAd.setListener(adListener)
            // The counter starts at zero here and is what onAdFailed uses as the retry attempt.
            adCounts[interstitialId] = 0
            interstitialAds[interstitialId] = BidderInterstitialAd(maxInterstitialAd).also {
                it.adListener = listener
            }

            if (useDtb) {
                val dtbAdRequest = DTBAdRequest()
                AppContext.application.also { context ->
                    val ai = context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    val slotID = ai.metaData.getString("AmazonInterstitialVideoSlotId") ?: ""
                    val adSize = DTBAdSize.DTBVideo(320, 480, slotID)
                    dtbAdRequest.setSizes(adSize)
                }


                // The MAX ad and this manager go to AmazonInterstitialCallback instead of to
                // loadMaxAd here.
                dtbAdRequest.loadAd(AmazonInterstitialCallback(maxInterstitialAd,this))
            } else {
                loadMaxAd(maxInterstitialAd)
            }
        }
    }

    fun isInterstitialReady(adUnitId: String, placement: String, triggerLoad: Boolean): Boolean {
        // triggerLoad only logs an adsdk_show event; it does not start a load.
        if (triggerLoad) {
            AdRevenueLogger.logAdFailure("adsdk_show", adUnitId, "", "", placement, "interstitial", 0.0)
        }
        val currentAd = interstitialAds[adUnitId]?.maxInterstitialAd
        if (currentAd?.isReady == true) {
            return true
        }
        return false
    }

    companion object {
        val holder = Holder()
        private var instance: InterstitialAdManager? = null

        var lastErrorCode: Int = -666666

        fun getInstance(): InterstitialAdManager = holder.getInstance()

        fun loadMaxAd(maxInterstitialAd: MaxInterstitialAd?) {
            maxInterstitialAd?.loadAd()
            AdRevenueLogger.logAdFailure("adsdk_request", maxInterstitialAd?.adUnitId, "", "", "", "interstitial")

        }


        /**
         * replace removes every occurrence of the marker, not just the leading one; for example
         * rewarded_2_interstitial_abc becomes abc.
         */
        fun stripRewardedPrefix(adCode: String): String {
            return if (adCode.startsWith("rewarded_2_interstitial_")) {
                adCode.replace("rewarded_2_interstitial_", "", false)
            } else {
                adCode
            }
        }

        fun onAdFailed(manager: InterstitialAdManager, adCode: String?) {
            if (adCode.isNullOrBlank()) return

            val bidderInterstitialAd = manager.interstitialAds[adCode]
            // Ids not in the map are ignored, so no retry happens for an ad this manager never
            // created.
            if (bidderInterstitialAd != null) {
                var retryAttempt: Int = 0
                if (manager.adCounts.containsKey(adCode)) {
                    retryAttempt = manager.adCounts[adCode] ?: 0
                }
                val inc = ++retryAttempt
                manager.adCounts[adCode] = inc
                // The attempt is capped at 6, so the delay is 2 to the power of the attempt in
                // seconds: the first failure waits 2 s, the third 8 s, and the sixth and later 64
                // s.
                val delaySec = retryAttempt.coerceAtMost(6).toDouble()
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(delaySec).toLong())

                Handler(Looper.getMainLooper()).postDelayed({
                    loadMaxAd(bidderInterstitialAd.maxInterstitialAd)
                }, delayMillis)
            }
        }


    }


    class Holder {
        /**
         * Synchronized so concurrent first calls share one manager.
         */
        @Synchronized
        fun getInstance(): InterstitialAdManager {
            if (instance == null) {
                instance = InterstitialAdManager()
            }
            return instance!!
        }
    }
}
