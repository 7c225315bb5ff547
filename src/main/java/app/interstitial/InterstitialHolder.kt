/*
 * Wraps one non-bidding interstitial handler. Calls to load and setVideoListener are silently
 * skipped until createHandler has built it.
 */
package app.interstitial

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import ads.video.InterstitialVideoListener

class InterstitialHolder {

    @JvmField
    var handler: MBNewInterstitialHandler? = null

    /**
     * Calling this again swaps in a new handler and drops the reference to the previous one.
     */
    fun createHandler(context: Context, placementId: String, adUnitId: String) {
        handler = MBNewInterstitialHandler(context, placementId, adUnitId)
    }

    fun load() {
        handler?.load()
    }

    fun setVideoListener(listener: InterstitialVideoListener?) {
        handler?.setInterstitialVideoListener(listener)
    }
}
