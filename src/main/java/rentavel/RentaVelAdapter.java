/*
 * Builds the banner, interstitial and rewarded loaders for ad requests and passes each load to
 * k_2.c as a task object. The constructor creates one AdRequestFactory from the game id and shares
 * it with the signal collector and every loader. Banners load through BannerLoadTask with no
 * listener. Interstitial and rewarded loads go through tasks that record the loader in b after it
 * loads.
 */
package rentavel;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.AdRequestInfo;
import config.AdRequestConfig;
import formats.BannerAd;
import formats.InterstitialAd;
import formats.RewardedAd;
import request.AdRequestFactory;
import signals.SignalCollector;

/**
 * Orchestrator class that manages the GMA SCAR ad formats.
 *
 * Passes the ad handlers to the implementations of the GMA SCAR ad formats.
 */
public final class RentaVelAdapter extends j_2 {

    public final AdRequestFactory scarApi;

    public RentaVelAdapter(d_2<l_2> callback, String gameId) {
        // scarApi must be assigned before a, because the SignalCollector is built from it.
        super(callback);

        AdRequestConfig requestConfig = new AdRequestConfig(gameId);
        scarApi = new AdRequestFactory(requestConfig);
        a = new SignalCollector(scarApi);
    }

    @Override
    public final void a(
            Context context,
            RelativeLayout renderer,
            AdRequestInfo request,
            int requestedWidth,
            int requestedHeight,
            ScarBannerAdHandler adHandler
    ) {
        // The context, renderer, request, dimensions and handler are passed through unchanged,
        // together with the inherited field d that all three formats receive.
        BannerAd loader = new BannerAd(
                context,
                renderer,
                scarApi,
                request,
                requestedWidth,
                requestedHeight,
                d,
                adHandler
        );
        // Nothing loads here; loading starts when the task handed to k_2.c runs.
        k_2.c(new BannerLoadTask(loader));
    }

    @Override
    public final void b(Context context, AdRequestInfo request, ScarInterstitialAdHandler adHandler) {
        InterstitialAd loader = new InterstitialAd(
                context,
                scarApi,
                request,
                d,
                adHandler
        );
        // The adapter passes itself in so the task can record the loaded interstitial in b by
        // placement id.
        k_2.c(new InterstitialLoadTask(this, loader, request));
    }

    @Override
    public final void c(Context context, AdRequestInfo request, ScarRewardedAdHandler adHandler) {
        RewardedAd loader = new RewardedAd(
                context,
                scarApi,
                request,
                d,
                adHandler
        );
        // Same flow as interstitials: the task records the rewarded loader in this adapter's b
        // once it loads.
        k_2.c(new RewardedLoadTask(this, loader, request));
    }
}
