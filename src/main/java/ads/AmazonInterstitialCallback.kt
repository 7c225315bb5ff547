/*
 * Receives the Amazon bid result for an interstitial and hands the MAX ad back to
 * InterstitialAdManager.loadMaxAd, clearing the owner's useDtb flag before each hand-off. Only a
 * successful bid is attached to the ad; a failure is only logged.
 */
package ads

import android.util.Log
import app.json.LogUtil
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxInterstitialAd
import com.fenlazo.ad.applovin.InterstitialAdManager

/**
 * 亞馬遜廣告
 * @param interstitialAd 全屏廣告
 * @param owner 持有者
 */
class AmazonInterstitialCallback(
    val interstitialAd: MaxInterstitialAd?,
    val owner: InterstitialAdManager
) : DTBAdCallback {

    override fun onFailure(adError: AdError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-onFailure ${adError.message}")
        // With a null interstitialAd, only the log line runs: nothing loads and useDtb is left
        // unchanged.
        interstitialAd?.let { ad ->
            owner.useDtb = false
            InterstitialAdManager.loadMaxAd(ad)
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-onSuccess")
        interstitialAd?.let { ad ->
            ad.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            owner.useDtb = false
            InterstitialAdManager.loadMaxAd(ad)
        }
    }
}
