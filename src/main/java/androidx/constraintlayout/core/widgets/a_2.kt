package androidx.constraintlayout.core.widgets

import app.ads.AppUtils
import app.analytics.AdRevenueLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * The app-open ad's paid-event listener (AppUtils), under the name the app calls it by: logs the
 * revenue for the "splash" placement and the impression, as the interstitial's MultiEventListener does.
 */
class a_2 : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // valueMicros are millionths of the currency unit. For example, 1,500,000 micros gives
        // 1.5.
        val revenue = value.valueMicros.toDouble() / 1000000
        // The same unit id fills both unit arguments.
        AdRevenueLogger.logAdFailure("adsdk_revenue", AppUtils.adUnitId, AppUtils.adUnitId, "", "splash", "interstitial", revenue)
        AdRevenueLogger.logAdImpression(value)
    }
}
