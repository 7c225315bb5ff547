package rentavel;

import ads.AdLoadListener;
import ads.AdRequestInfo;
import formats.RewardedAd;

/**
 * Loads the rewarded ad and keeps it by placement once it has loaded.
 */
public final class RewardedLoadTask implements Runnable {

    public final RentaVelAdapter adapter;
    public final RewardedAd loader;
    public final AdRequestInfo request;

    public RewardedLoadTask(RentaVelAdapter adapter, RewardedAd loader, AdRequestInfo request) {
        this.adapter = adapter;
        this.loader = loader;
        this.request = request;
    }

    /**
     * Loading starts here, not in the constructor.
     */
    @Override
    public void run() {
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Runs only on a successful load, so the loader reaches adapter.b under
                // request.placementId only once it has loaded.
                adapter.b.put(request.placementId, loader);
            }
        };
        loader.loadAd(listener);
    }
}
