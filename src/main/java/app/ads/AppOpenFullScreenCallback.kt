/*
 * Keeps the shared app-open ad state in AppUtils in step with full-screen events for that ad.
 * Clicks and impressions are sent to AdRevenueLogger under the "splash" placement. Dismissal and
 * show failure both clear AppUtils.appOpenAd and isShowing and then start a new load through
 * AppUtils.loadAd. Only dismissal also calls the listener's onFinished.
 */
package app.ads

import android.app.Activity
import app.analytics.AdRevenueLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(
    val activity: Activity,
    listener: NoOpAdFlowListener
) : FullScreenContentCallback() {
    /**
     * The value is stored as the interface type, but the constructor accepts only
     * NoOpAdFlowListener, so onFinished does nothing here.
     */
    val listener: AppUtils.OnAdFlowFinishedListener = listener
    override fun onAdClicked() {
        super.onAdClicked()
        val event = "adsdk_click"
        val placement = "splash"
        val type = "interstitial"
        val adUnitId = AppUtils.adUnitId
        val impressionId = ""
        AdRevenueLogger.logAdFailure(event, adUnitId, adUnitId, impressionId, placement, type)
    }
    override fun onAdDismissedFullScreenContent() {
        // Khi người dùng đóng quảng cáo → cập nhật trạng thái
        AppUtils.appOpenAd = null
        AppUtils.isShowing = false

        // The listener is told first, then a replacement load starts; loadAd returns at once if a
        // load is already running or a fresh ad is cached.
        listener.onFinished() // Báo kết thúc flow quảng cáo
        AppUtils.loadAd(activity) // Tải quảng cáo mới
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val attempts = AppUtils.loadAttempts
        val errorMessage = adError.message
        AppUtils.appOpenAd = null
        AppUtils.isShowing = false
        AppUtils.loadAd(activity)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val event = "adsdk_displayed"
        val placement = "splash"
        val type = "interstitial"
        val adUnitId = AppUtils.adUnitId
        val impressionId = ""

        AdRevenueLogger.logAdFailure(event, adUnitId, adUnitId, impressionId, placement, type)
    }

    override fun onAdShowedFullScreenContent() {
        val attempts = AppUtils.loadAttempts
    }
}
