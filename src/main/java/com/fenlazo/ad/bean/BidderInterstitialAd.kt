/*
 * Holds either a MAX or an AdMob interstitial; both may be null, and both default to null.
 */
package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class BidderInterstitialAd ( var maxInterstitialAd : MaxInterstitialAd? = null,
                             var admobInterstitialAd: InterstitialAd? = null

):BidderAd() { }
