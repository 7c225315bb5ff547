/*
 * Holds one bidding interstitial handler and forwards calls to it. createHandler must run first,
 * because loadFromBid and setVideoListener do nothing while bidHandler is null.
 */
package app.interstitial

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import ads.mintegral.BidInterstitialListener

class BidInterstitialHolder {

    @JvmField
    var bidHandler: MBBidNewInterstitialHandler? = null

    /**
     * Each call builds a fresh handler and replaces the old one, so a listener set on the previous
     * handler does not carry over.
     */
    fun createHandler(context: Context, placementId: String, adUnitId: String) {
        bidHandler = MBBidNewInterstitialHandler(context, placementId, adUnitId)
    }

    fun loadFromBid(bidToken: String) {
        bidHandler?.loadFromBid(bidToken)
    }

    fun setVideoListener(listener: BidInterstitialListener?) {
        bidHandler?.setInterstitialVideoListener(listener)
    }
}
