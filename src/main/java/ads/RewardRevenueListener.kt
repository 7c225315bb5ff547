package ads

import android.net.Uri
import android.os.Bundle
import app.analytics.AdRevenueLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.flac.FlacExtractor

/**
 * reward廣告收益監聽器
 * @param callType 調用類型
 */
class RewardRevenueListener(val callType: Int) :
    MaxAdRevenueListener,
    Bundleable.Creator<Bundleable>,
    ExtractorsFactory {

    //創建解析器
    override fun createExtractors(): Array<Extractor> {
        // callType has no effect here; the extractors always come from FlacExtractor.a.
        return FlacExtractor.a()
    }

    /**
     * 廣告被支付時的監聽
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        // The placement name comes from the ad itself, since this listener holds no placement of
        // its own.
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_revenue",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = ad.placement,
            adType = "reward",
            amount = ad.revenue
        )
        AdRevenueLogger.logMaxImpression(ad)
    }

    /**
     * 創建解析器
     * @param uri 媒體位址
     * @param headers 回應標頭集合
     */
    override fun createExtractors(uri: Uri, headers: Map<String, MutableList<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.b_2.a(this, uri, headers)
    }

    /**
     * 取得bundle
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        //依照調用類型呼叫相對應的方法並回傳結果
        return when (callType) {
            // callType 1 builds a PlaybackException; any other value builds a VideoSize.
            1 -> PlaybackException(bundle)
            else -> VideoSize.a(bundle)
        }
    }
}
