/*
 * Serves as a revenue listener, a lazy value and a listener-set event on one object, casting
 * target per method. Target is a String placement for banner revenue events and a WaterfallLoader
 * for get. For invoke it is a BridgeState or an r0_2, depending on type. A mismatched target type
 * throws ClassCastException.
 */
package ads

import app.analytics.AdRevenueLogger
import app.bridge.BridgeState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.exoplayer2.w
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.c0_2
import io.bidmachine.media3.exoplayer.r0_2
import io.bidmachine.utils.lazy.LazyValue
import playback.EventListenerSet

/**
 * 廣告收益監聽類
 */
class PlacementRevenueListener(
    //取得資料
    val target: Any,
    //數據類型
    val type: Int
) : MaxAdRevenueListener, //最大廣告收益監聽接口
    EventListenerSet.Event, //事件接口
    LazyValue<Any>, //惰性初始值接口
    ListenerSet.Event<Any> { //監聽器集合事件接口

    /**
     * 取得Any
     */
    override fun get(): Any {
        return WaterfallLoader.a(target as WaterfallLoader)
    }

    /**
     * 廣告被支付時的監聽
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        //將target強制類型為String
        val s = target as String
        //紀錄廣告收益
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_revenue",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = s,
            adType = "banner",
            amount = ad.revenue
        )

        AdRevenueLogger.logMaxImpression(ad)
    }

    /**
     * 執行
     *  @param listener 執行Any
     */
    override fun invoke(listener: Any) {
        // Type 1 forwards the bridge's current playbackState to a w.c_2 listener; any other value,
        // such as 0 or 2, passes target and the listener to c0_2.A.
        when (type) {
            1 -> {
                //將target強制類型為BridgeState
                val state = target as BridgeState
                //將listener強制類型為w.c_2
                val playbackListener = listener as w.c_2

                playbackListener.onPlaybackStateChanged(state.playbackState)
            }
            else -> c0_2.A(target as r0_2, listener as Player.Listener)
        }

    }

}
