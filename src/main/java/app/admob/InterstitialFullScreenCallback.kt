/*
 * Handles the full-screen events of one shown interstitial. It logs clicks and impressions and
 * clears the stored ad when the ad is dismissed or fails to show. In both cases it calls the
 * onDismissed callback last, after the manager's state is updated.
 */
package app.admob

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.analytics.AdRevenueLogger
import app.json.LogUtil

class InterstitialFullScreenCallback(private val manager: AdmobInterstitialManager, private val ad: InterstitialAd, private val onDismissed: () -> Unit) : FullScreenContentCallback() {
    override fun onAdClicked() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad was clicked.")

        AdRevenueLogger.logAdFailure("adsdk_click", ad.adUnitId, ad.adUnitId, "", manager.getPlacement(ad.adUnitId), "interstitial")
    }

    override fun onAdDismissedFullScreenContent() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob Ad dismissed fullscreen content.")

        // Nulling the ad first makes isAdReady false before the listener and onDismissed run.
        manager.ads[ad.adUnitId]?.let { bundle ->
            bundle.admobInterstitialAd = null
            manager.getPlacement(ad.adUnitId)
            bundle.adListener?.let { listener ->
                HashMap<String, Any>()
                listener.onComplete()
            }
        }

        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        LogUtil.log(
            Log.WARN,
            "SDK-AD", "Admob Ad failed to show fullscreen content. ${adError.message}"
        )

        val bidderAd = manager.ads[ad.adUnitId]
        bidderAd?.admobInterstitialAd = null
        // Resets the counter so the next scheduleRetry computes tries 0 and retries after 1
        // second.
        manager.counts[ad.adUnitId] = -1

        onDismissed()
    }

    override fun onAdImpression() {
        val placement = manager.getPlacement(ad.adUnitId)
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdImpression")
        AdRevenueLogger.logAdFailure(
            "adsdk_displayed", ad.adUnitId,
            ad.adUnitId,
            "",
            placement,
            "interstitial"
        )
    }


    override fun onAdShowedFullScreenContent() {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob onAdShowedFullScreenContent")
    }

}
