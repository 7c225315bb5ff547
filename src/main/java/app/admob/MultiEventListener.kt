/*
 * Paid-event listener that turns AdMob revenue into a revenue event tagged with the unit's
 * placement. It then forwards the raw value to impression logging.
 */
package app.admob

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.analytics.AdRevenueLogger

internal class MultiEventListener(
    private val manager: AdmobInterstitialManager,
    private val interstitial: InterstitialAd
) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {

        // valueMicros is divided by a million, for example 1500000 micros gives 1.5.
        val revenue = value.valueMicros.toDouble() / 1000000 //Micros to currency units

        val placement = manager.getPlacement(interstitial.adUnitId)
        AdRevenueLogger.logAdFailure(
            "adsdk_revenue",
            interstitial.adUnitId,
            interstitial.adUnitId,
            "",
            placement,
            "interstitial",
            revenue
        )

        AdRevenueLogger.logAdImpression(value)
    }
}
