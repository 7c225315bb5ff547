/*
 * Handles the result of an Amazon bid request for a MAX banner view. On either outcome it stores
 * the Amazon error or response on the view as a local extra parameter, then starts the MAX load,
 * so the banner loads whether or not the bid succeeded.
 */
package ads

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxAdView

/**
 * 亞馬遜廣告回調類
 *
 * @param adView 廣告視窗
 */
class AmazonBannerCallback(val adView: MaxAdView) : DTBAdCallback {

    /**
     * 廣告請求失敗監聽
     */
    override fun onFailure(adError: AdError) {
        // Any exception from setting the parameter or loading is swallowed, so a failing call
        // leaves the banner unloaded instead of throwing into the Amazon SDK.
        try {
            //設置額外的廣告參數(亞馬遜廣告錯誤訊息)
            adView.setLocalExtraParameter("amazon_ad_error", adError)
            //請求廣告
            adView.loadAd()
        } catch (_: Exception) {
        }
    }

    /**
     * 廣告請求成功監聽
     */
    override fun onSuccess(response: DTBAdResponse) {
        try {
            //設置額外的廣告參數(亞馬遜廣告返回訊息)
            adView.setLocalExtraParameter("amazon_ad_response", response)
            //請求廣告
            adView.loadAd()
        } catch (_: Exception) {
        }
    }
}
