package rentavel;

import formats.BannerAd;

/**
 * Loads the banner ad without a load listener.
 */
public final class BannerLoadTask implements Runnable {

    public final BannerAd loader;

    public BannerLoadTask(BannerAd loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // No listener is passed, and unlike the interstitial and rewarded tasks, nothing keeps
        // this loader after loading.
        loader.loadAd(null);
    }
}
