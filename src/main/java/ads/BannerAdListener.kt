/*
 * Reports MAX banner events for one named placement to AdRevenueLogger with ad type banner, as
 * adsdk_click, adsdk_displayed_failure, adsdk_displayed and adsdk_filled. Collapse, expand and
 * hide events are ignored, and load failures only reach the verbose log. After a successful load
 * it also calls loadAd on the banner's listener when one is set, and only then reports the fill.
 */
package ads

import android.annotation.SuppressLint
import android.util.Log
import app.analytics.AdRevenueLogger
import app.json.LogUtil
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.fenlazo.ad.applovin.ApplovinBannerAd

/**
 * 廣告Banner狀態監聽
 */
class BannerAdListener(
    //bannerAd
    val bannerAd: ApplovinBannerAd,
    //廣告名稱
    val  placement: String
) : MaxAdViewAdListener  {

    override fun onAdClicked(ad: MaxAd) {
        LogUtil.log(2, "SDK-AD", "onAdClicked}")
        // The placement and placement2 fields come from the ad's unit id and network placement,
        // while placementName is the name given to this listener. The click carries the ad's
        // current revenue as its amount.
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_click",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = placement,
            adType = "banner",
            amount = ad.revenue
        )
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Failure events carry the error's string form instead of an amount.
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_displayed_failure",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = placement,
            adType = "banner",
            errorMessage = error.toString()
        )
    }

    @SuppressLint("Range")
    override fun onAdDisplayed(ad: MaxAd) {
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_displayed",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = placement,
            adType = "banner",
            amount = ad.revenue
        )
    }

    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError?
    ) {
        // No retry is made here, and nothing is reported to the analytics logger.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "error = $error")

    }

    override fun onAdLoaded(ad: MaxAd) {
        LogUtil.log(
            Log.VERBOSE,
            "SDK-AD",
            "loaded " + ad.networkName + "  ad.networkPlacement=" + ad.networkPlacement + " " + ad.dspName
        )

        // Runs only when the banner has a listener set; without one, the load is logged and
        // reported without that call.
        bannerAd.listener?.let {
            ad.placement
            it.loadAd()
        }
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_filled",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = placement,
            adType = "banner",
            amount = ad.revenue
        )
    }
}
