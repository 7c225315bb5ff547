package ads

import app.analytics.AdRevenueLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.fenlazo.ad.applovin.InterstitialAdManager
import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.c0_2
import io.bidmachine.media3.exoplayer.r0_2
import io.bidmachine.utils.lazy.LazyValue
import scheduling.StoreGuard
import storage.EventStore

/**
 * 廣告收益監聽
 */
class InterstitialRevenueListener(val target: Any) :
    MaxAdRevenueListener,
    StoreGuard.GuardedWork, //受保護的執行
    LazyValue<Any>,
    ListenerSet.Event<Any> {

    /**
     * Each interface method casts target to a different type, so an instance works only for the
     * interface its target matches.
     */
    override fun execute(): Any {
        return (target as EventStore).fetchResult()
    }

    override fun get(): Any {
        return BidMachineFetcher.c(target as AdRequest)
    }

    override fun invoke(listener: Any) {
        c0_2.y(target as r0_2, listener as Player.Listener)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val placementName = ad.placement

        // A null placement becomes an empty string before the rewarded prefix is stripped.
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_revenue",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = InterstitialAdManager.stripRewardedPrefix(placementName ?: ""),
            adType = "interstitial",
            amount = ad.revenue
        )
        AdRevenueLogger.logMaxImpression(ad)
    }

}
