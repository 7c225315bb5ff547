/*
 * Handles AppLovin MAX callbacks for one interstitial and passes them on to the
 * InterstitialAdManager it was given. Load, display, click and display-failure events are reported
 * through AdRevenueLogger with the "interstitial" tag. Load failures and display failures go to
 * InterstitialAdManager.onAdFailed. Once the ad is hidden, the caller's listener is told first,
 * and then the same MaxInterstitialAd is loaded again for its next show.
 */
package com.fenlazo.ad.applovin

import app.analytics.AdRevenueLogger
import app.json.LogUtil
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

/** IntersitialListener监听器 */
class AppLovinInterstitialListener(
    val interstitialAd: MaxInterstitialAd,
    val manager: InterstitialAdManager
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        LogUtil.log(2,"SDK-AD", " Interstitial onAdLoaded")
        AdRevenueLogger.logAdFailure("adsdk_filled", ad.adUnitId,
            ad.networkPlacement, ad.networkName, ad.placement, "interstitial",0.0)
        if (!ad.adUnitId.isNullOrBlank()) {
            // A unit's counter goes back to zero only if it already has an entry; no entry is
            // added here for a unit that has none.
            if (manager.adCounts.containsKey(ad.adUnitId)) {
                manager.adCounts[ad.adUnitId] = 0
            }
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // 广告显示
        AdRevenueLogger.logAdFailure("adsdk_displayed", ad.adUnitId,
            ad.networkPlacement, ad.networkName, InterstitialAdManager.stripRewardedPrefix(ad.placement ?: ""), "interstitial",ad.revenue)
    }

    override fun onAdHidden(ad: MaxAd) {
        // 广告隐藏的
        // 展示回调
        val adInfo = manager.interstitialAds[ad.adUnitId]
        // The listener is found by unit id. If the unit was never registered, nobody is notified,
        // but the reload below still runs.
        adInfo?.adListener?.onComplete()

        InterstitialAdManager.loadMaxAd(interstitialAd)
    }

    override fun onAdClicked(ad: MaxAd) {
        // 广告点击
        AdRevenueLogger.logAdFailure("adsdk_click", ad.adUnitId,
            ad.networkPlacement, ad.networkName, InterstitialAdManager.stripRewardedPrefix(ad.placement ?: ""), "interstitial")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // 广告加载失败
        InterstitialAdManager.lastErrorCode = error.code
        LogUtil.log(2,"SDK-AD", " Interstitial onAdLoadFailed  $error" )
        InterstitialAdManager.onAdFailed(manager,adUnitId)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // 展示失败
        //已经展示失败 主动触发重新加载
        InterstitialAdManager.onAdFailed(manager,ad.adUnitId)
        // The revenue is reported as 0.0 and the error text is added. A null placement becomes an
        // empty string before the prefix is stripped.
        AdRevenueLogger.logAdFailure("adsdk_displayed_failure", ad.adUnitId,
            ad.networkPlacement, ad.networkName, InterstitialAdManager.stripRewardedPrefix(ad.placement ?: ""), "interstitial",0.0,error.toString())

    }
}
