/*
 * Callback for after the ad is shown that schedules a reload through scheduleRetry.
 */
package app.admob

import android.app.Activity
import com.fenlazo.ad.bean.BidderInterstitialAd

internal class InterstitialShowAction(
        private val manager: AdmobInterstitialManager,
        private val activity: Activity,
        private val placement: String,
        private val ad: BidderInterstitialAd
) : () -> Unit {

    override fun invoke() {
        val listener = ad.adListener

        // Reload once the shown ad is closed or failed
        AdmobInterstitialManager.scheduleRetry(activity, listener, manager, placement, ad.extraData)

    }
}
