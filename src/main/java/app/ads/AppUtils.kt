/*
 * Holds the single app-open ad and the flags that AppOpenFullScreenCallback resets. loadAd runs
 * one request at a time. It refuses while a load is in progress or a fresh ad is cached. On
 * success it stores the ad and its load time. On failure it schedules itself again on the
 * main-thread handler, with a growing delay.
 */
package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.analytics.AdRevenueLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

object AppUtils{
    // Cấu trúc Listener để callback khi quảng cáo kết thúc
    interface OnAdFlowFinishedListener {
        fun onFinished()
    }

    var loadAttempts = 0                         // Số lần đã thử load ad
    var appOpenAd: AppOpenAd? = null                 // Biến lưu đối tượng AppOpenAd
    val handler by lazy { Handler(Looper.getMainLooper()) }    // Handler quản lý luồng UI
    val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    var isLoading = false
    var isShowing = false
    var lastLoadTime: Long = 0

    fun isAdAvailable(): Boolean {
        // 4 * 60 * 60 * 1000 is 14,400,000 ms, so an ad loaded at time T counts as available until
        // T plus four hours; after that loadAd may replace it.
        return appOpenAd != null && (Date().time - lastLoadTime < 4 * 60 * 60 * 1000)
    }

    fun loadAd(context: Context) {
        if (this.isLoading || isAdAvailable()) return

        this.isLoading = true
        val request = AdRequest.Builder().build()
        val unitId = adUnitId

        AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoading = false
                lastLoadTime = Date().time
                // A success resets the failure counter, so the next failure starts again at the
                // shortest delay.
                loadAttempts = 0

                ad.setOnPaidEventListener(androidx.constraintlayout.core.widgets.a_2())

                val event1 = "adsdk_filled"
                val placement1 = "splash"
                val type1 = "interstitial"

                val adUnitId1 = adUnitId
                val impressionId1 = ""

                AdRevenueLogger.logAdFailure(event1, adUnitId1, adUnitId1, impressionId1, placement1, type1)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadAttempts
                loadAdError.message
                isLoading = false                                   // Đánh dấu ko còn load ad
                loadAttempts++                                        // Tăng số lần load lên 1
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, loadAttempts)).toLong())  // Tính delay trước khi load lại
                // The delay is 2^min(6, attempts) seconds: attempt 1 waits 2 s, attempt 3 waits 8
                // s, and attempt 6 or later waits 64 s. isLoading is cleared first so that the
                // retried call is not rejected.
                handler.postDelayed({ this@AppUtils.loadAd(context) }, delayMillis)      // Gọi load lại sau 1 khoảng thời gian
            }
        })

        val event = "adsdk_request"
        val placement = "splash"
        val type = "interstitial"

        val impressionId = ""

        AdRevenueLogger.logAdFailure(event, unitId, unitId, impressionId, placement, type)
    }

}
