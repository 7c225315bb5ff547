package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarads.AdPlacement;

/**
 * The interface for Unity SCAR Adapter.
 */
public interface f_2 {
    /**
     * Load banner ad.
     *
     * @param context           current activity or application context.
     * @param layout            layout to be attached to.
     * @param placement         the ad placement.
     * @param width             the requested ad width.
     * @param height            the requested ad height.
     * @param scarBannerAdHandler the ads handler for Unity SCAR banner.
     */
    void a(
            Context context,
            RelativeLayout layout,
            AdPlacement placement,
            int width,
            int height,
            final ScarBannerAdHandler scarBannerAdHandler);

    /**
     * Load interstitial ad.
     *
     * @param context           current activity or application context.
     * @param placement         the ad placement.
     * @param unityAdsListener  the ads handler for Unity SCAR interstitial.
     */
    void b(
            Context context,
            AdPlacement placement,
            final ScarInterstitialAdHandler unityAdsListener);

    /**
     * Load rewarded ad.
     *
     * @param context           current activity or application context.
     * @param placement         the ad placement.
     * @param scarRewardedAdHandler the ads handler for Unity SCAR rewarded.
     */
    void c(
            Context context,
            AdPlacement placement,
            final ScarRewardedAdHandler scarRewardedAdHandler);
}
