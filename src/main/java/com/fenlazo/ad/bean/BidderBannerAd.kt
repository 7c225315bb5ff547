/*
 * Holds a MAX or AdMob banner view. release() drops the listener and empties extraData.
 */
package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

class BidderBannerAd(var maxBannerAd : MaxAdView?=null,var admobBannerView : AdView?=null) : BidderAd() {

    fun release() {
        adListener = null
        extraData.clear()
    }
}
