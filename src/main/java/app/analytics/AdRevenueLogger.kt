/*
 * Converts ad impression callbacks from AdMob (AdValue) and AppLovin MAX (MaxAd) into Firebase
 * Analytics events, and logs ad failures as events too. Both impression paths send per-impression
 * events and add the revenue to one running total stored under a shared key, so small amounts add
 * up across impressions and across SDKs. When that total reaches 0.01, a Total_Ads_Revenue_001
 * event is sent and the total is reset. All sending goes through logEvent, which drops events
 * while AnalyticsHost reports it is unavailable.
 */
package app.analytics

import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import com.fenlazo.FenlaZoApp
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsHost

object AdRevenueLogger {
    /** Revenue not yet reported in Total_Ads_Revenue_001, kept between impressions. */
    private const val PENDING_REVENUE_KEY = "pending_ads_revenue"

    /**
     * Log Ad-Impression Revenue Analytics
     *
     * Send firebase events:
     * (1) ad_impression
     * (2) Ad_Impression_Revenue
     */
    fun logAdImpression(adValue: AdValue) {
        val parameters = Bundle()

        val micros = adValue.valueMicros
        // valueMicros is in millionths of the currency unit, so 2500 micros becomes 0.0025.
        val ads_revenue = (micros.toDouble() / 1000000)
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, ads_revenue)
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, "USD")

        val precision = adValue.precisionType
        var precision_string = ""
        // Any precision value not matched here is reported as "Invalid".
        when (precision) {
            AdValue.PrecisionType.UNKNOWN -> precision_string = "UNKNOWN"
            AdValue.PrecisionType.ESTIMATED -> precision_string = "ESTIMATED"
            AdValue.PrecisionType.PUBLISHER_PROVIDED -> precision_string = "PUBLISHER_PROVIDED"
            AdValue.PrecisionType.PRECISE -> precision_string = "PRECISE"
            else -> precision_string = "Invalid"
        }
        parameters.putString("precisionType", precision_string)

        // The same bundle is logged under two event names.
        logEvent(parameters, "ad_impression")
        logEvent(parameters, "Ad_Impression_Revenue")

        // The stored total is a Float, so it is widened to Double before this impression is added.
        val total_ads_revenue = FenlaZoApp.instance.getFloat(PENDING_REVENUE_KEY, 0f) + ads_revenue
        // The whole accumulated sum is sent, not just the part above 0.01. For example, 0.004 is
        // stored, then an impression of 0.007 brings the sum to 0.011, which is sent and the total
        // reset.
        if (total_ads_revenue >= 0.01) {
            val params2 = Bundle()
            params2.putDouble(FirebaseAnalytics.Param.VALUE, total_ads_revenue)
            params2.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            logEvent(params2, "Total_Ads_Revenue_001")
            // Reset
            FenlaZoApp.instance.putFloat(PENDING_REVENUE_KEY, 0.0f)
        } else {
            // Below the threshold, the sum is carried forward to the next impression.
            FenlaZoApp.instance.putFloat(PENDING_REVENUE_KEY, total_ads_revenue.toFloat())
        }
    }

    fun logMaxImpression(adInfo: MaxAd) {
        val parameters = Bundle()

        // MAX revenue is used as is, with no micros conversion.
        val revenue = adInfo.revenue

        parameters.putString("ad_platform", "appLovin")
        parameters.putString("ad_source", adInfo.networkName)
        parameters.putString("ad_format", adInfo.format.displayName)
        parameters.putString("ad_unit_name", adInfo.adUnitId)
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        logEvent(parameters, FirebaseAnalytics.Event.AD_IMPRESSION)
        // Send ad-revenue for publishing AdMob LTV
        logEvent(parameters, "Ad_Impression_Revenue")
        // This shares the pending key with logAdImpression, so AdMob and MAX revenue add into one
        // running total.
        val total_ads_revenue = FenlaZoApp.instance.getFloat(PENDING_REVENUE_KEY, 0f) + revenue
        if (total_ads_revenue >= 0.01) {
            val params2 = Bundle()
            params2.putDouble(FirebaseAnalytics.Param.VALUE, total_ads_revenue)
            params2.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            logEvent(params2, "Total_Ads_Revenue_001")
            // Reset
            FenlaZoApp.instance.putFloat(PENDING_REVENUE_KEY, 0.0f)
        } else {
            FenlaZoApp.instance.putFloat(PENDING_REVENUE_KEY, total_ads_revenue.toFloat())
        }
    }

    fun logEvent(bundle: Bundle, event: String) {
        // When unavailable, the event is dropped without being queued.
        if (AnalyticsHost.instance.isAvailable) {
            AnalyticsHost.instance.analytics.logEvent(event, bundle)
        }
    }

    fun logAdFailure(
        eventName: String,
        placement: String? = "",
        placement2: String? = "",
        network: String? = "",
        placementName: String? = "",
        adType: String,
        amount: Double = 0.0,
        errorMessage: String = "",
    ) {
        val bundle = Bundle().apply {
            putString("placementId", placement)
            putString("unitId", placement2)
            putString("channel", network)
            putString("placementName", placementName)
            putString("format", adType)
            putDouble("revenue", amount)
            var failReason = errorMessage
            // Messages longer than 100 characters are cut to their first 98. A 100-character
            // message is kept whole.
            failReason = if (failReason.length > 100) {
                failReason.substring(0, 98)
            } else failReason
            putString("failureReason", failReason)
        }
        logEvent(bundle, eventName)
    }
}
