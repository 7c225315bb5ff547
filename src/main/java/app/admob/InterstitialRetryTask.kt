/*
 * Runnable posted by scheduleRetry that starts a new load for the same unit, listener and
 * extraData.
 */
package app.admob

import android.content.Context
import ad.config.AdListener

internal class InterstitialRetryTask(
    private val context: Context,
    private val listener: AdListener?,
    private val manager: AdmobInterstitialManager,
    private val adUnitId: String,
    private val extraData: HashMap<String, Any?>?
) : Runnable {

    override fun run() {
        manager.loadAd(context, adUnitId, listener, extraData)
    }
}
