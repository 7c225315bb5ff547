/*
 * Runnable that starts loading an interstitial ad. When the listener's onAdLoaded fires, it puts
 * the loader into adapter.b under the request's placement id.
 */
package rentavel;

import ads.AdLoadListener;
import ads.AdRequestInfo;
import formats.InterstitialAd;

/**
 * Loads the interstitial ad and keeps it by placement once it has loaded.
 */
public final class InterstitialLoadTask implements Runnable {

    public final RentaVelAdapter adapter;
    public final InterstitialAd loader;
    public final AdRequestInfo request;

    public InterstitialLoadTask(RentaVelAdapter adapter, InterstitialAd loader, AdRequestInfo request) {
        this.adapter = adapter;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        // Only onAdLoaded is overridden, so the loader is recorded only once a load reports
        // success.
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                adapter.b.put(request.placementId, loader);
            }
        };
        loader.loadAd(listener);
    }
}
