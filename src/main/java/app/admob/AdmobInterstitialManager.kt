/*
 * Keeps one loaded AdMob interstitial per ad unit id and reloads it with exponential backoff when
 * loading fails. loadAd starts a request, and its callback either stores the ad in the shared ads
 * map or calls scheduleRetry. scheduleRetry raises the per-unit count in counts and posts an
 * InterstitialRetryTask to the main thread, which calls loadAd again. The map entry is created on
 * the first successful load only, so its listener and extraData come from that load. Later loads
 * only swap the ad object.
 */
package app.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import ad.config.AdListener
import app.analytics.AdRevenueLogger
import app.json.LogUtil
import com.fenlazo.ad.bean.BidderInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AdmobInterstitialManager {

    /**
     * Attempt counter per ad unit id, used by scheduleRetry as the backoff exponent; the
     * full-screen callback may set it to -1.
     */
    val counts by lazy { HashMap<String, Int>() }
    /**
     * Per ad unit id holder for the loaded ad, its listener and extraData; the loaded ad is nulled
     * after it is dismissed or fails to show.
     */
    val ads by lazy { HashMap<String, BidderInterstitialAd>() }

    /**
     * Returns "" when there is no entry or no "placement" key; a null or non-String value under
     * that key makes the cast throw.
     */
    fun getPlacement(adUnitId: String): String {
        return if (ads[adUnitId]?.extraData?.containsKey("placement") == true) {
            ads[adUnitId]?.extraData?.get("placement") as String
        } else {
            ""
        }
    }

    /**
     * The "adsdk_show" event is logged whenever isShow is true, even if the result is false; ready
     * means an entry exists holding a loaded ad.
     */
    fun isAdReady(adUnitId: String, placement: String?, isShow: Boolean): Boolean {
        if (isShow) {
            AdRevenueLogger.logAdFailure("adsdk_show", adUnitId, adUnitId, "", placement, "interstitial", 0.0)
        }
        return ads[adUnitId]?.admobInterstitialAd != null
    }

    fun loadAd(
        context: Context,
        adUnitId: String,
        listener: AdListener?,
        extraData: HashMap<String, Any?>?
    ) {

        // Seeds the counter only once, so an existing count carries into the next retry delay.
        if (!counts.containsKey(adUnitId)) {
            counts[adUnitId] = 0
        }

        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob request")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {

                // Stored in the companion, so it holds the latest failure from any manager
                // instance.
                lastErrorCode = adError.code

                LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdFailedToLoad $adError")

                // Clears the previous ad so isAdReady reports false until a reload succeeds.
                if (ads?.get(adUnitId) != null) ads[adUnitId]!!.admobInterstitialAd = null
                scheduleRetry(
                    context,
                    listener,
                    this@AdmobInterstitialManager,
                    adUnitId,
                    extraData
                )
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was loaded.")
                // An entry is created only when none exists, so the listener and extraData passed
                // to later loads are ignored.
                if (ads?.get(adUnitId) == null) {
                    ads[adUnitId] = BidderInterstitialAd().also {
                        it.adListener = listener
                        if (extraData != null) {
                            it.extraData.putAll(extraData)
                        }
                    }
                }
                ads[adUnitId]?.admobInterstitialAd = interstitialAd

                //Paid event listener for impression / revenue
                ads[adUnitId]?.admobInterstitialAd?.setOnPaidEventListener(
                    MultiEventListener(
                        this@AdmobInterstitialManager, interstitialAd
                    )
                )


                AdRevenueLogger.logAdFailure("adsdk_filled", interstitialAd.adUnitId, interstitialAd.adUnitId, "", getPlacement(interstitialAd.adUnitId), "interstitial")
            }
        })
        // Runs right after load is called, before any callback; on a unit's first load there is no
        // entry yet, so the placement is "".
        AdRevenueLogger.logAdFailure("adsdk_request", adUnitId, adUnitId, "", getPlacement(adUnitId), "interstitial")
    }

    companion object {

        private var instance: AdmobInterstitialManager? = null

        @Synchronized
        fun getInstance(): AdmobInterstitialManager {
            if (instance == null) {
                instance =
                    AdmobInterstitialManager()
            } //if
            return instance!!
        }

        /**
         * Value held until the first load failure overwrites it.
         */
        var lastErrorCode = -666666

        @JvmStatic
        fun removeRewardedPrefix(oldPlacement: String): String {
            // replace removes every occurrence, not just the prefix; for example
            // "rewarded_2_interstitial_home" becomes "home".
            return if (oldPlacement.startsWith("rewarded_2_interstitial_")) {
                oldPlacement.replace("rewarded_2_interstitial_", "")
            } else {
                oldPlacement
            }
        }

        fun scheduleRetry(
            context: Context,
            listener: AdListener?,
            manager: AdmobInterstitialManager,
            adUnitId: String,
            extraData: HashMap<String, Any?>?
        ) {

            if (adUnitId.isBlank()) return

            // Stores the incremented count before computing the delay; from -1 this gives tries 0.
            val tries = (1 + (manager.counts[adUnitId] ?: 0)).also {
                manager.counts[adUnitId] = it
            }

            // Exponential backoff in seconds, capped at 2^6
            val timeDuration = (2.0.pow(min(6, tries))).toLong()

            // Posting to the main looper runs the reload on the UI thread whatever thread failed.
            Handler(Looper.getMainLooper()).postDelayed({
                InterstitialRetryTask(context, listener, manager, adUnitId, extraData).run()
            }, TimeUnit.SECONDS.toMillis(timeDuration))
        }
    }
}
