/*
 * Implements several unrelated callback interfaces on one object whose single target is cast to a
 * different type in each method. The target is a String placement for MREC revenue, an AdRequest
 * for the lazy value and a FlacStreamMetadata for seek conversion, and the extractor methods cast
 * it to n_2. An instance works only through the methods whose cast matches its target; any other
 * method throws ClassCastException.
 */
package ads

import android.net.Uri
import app.analytics.AdRevenueLogger
import app.consent.ColorPanel
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.source.d_2
import decoding.FormatExtractor
import decoding.FormatHandlerFactory
import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.utils.lazy.LazyValue
import media.ExtractorSource
import media.MediaExtractor
import playback.EventListenerSet

/**
 * mrec廣告收益監聽器
 */
class MrecRevenueListener(
    val target: Any //目標持有者
) : MaxAdRevenueListener,
    EventListenerSet.Event,
    ExtractorSource, //媒體解析
    LazyValue<Any>,
    BinarySearchSeeker.SeekTimestampConverter {

    /**
     * 創建解析器Array
     */
    fun createExtractorsArray(): Array<MediaExtractor> {
        // The array always holds exactly one extractor: a FormatExtractor when the default factory
        // supports the format, otherwise the result of d_2.b_2.
        val format = target as n_2
        //格式處理工廠
        val factory = FormatHandlerFactory.DEFAULT
        //解析器數組
        return arrayOf<MediaExtractor>(
            if (factory.supports(format))
                FormatExtractor(factory.create(format), format)
            else
                d_2.b_2(format)
        )
    }

    /**
     * 創建解析器
     */
    override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<MediaExtractor> {
        // The uri and headers are ignored, so every call builds the same single-element array from
        // target.
        return createExtractorsArray()
    }

    /**
     * 取得原數據
     */
    override fun get(): Any {
        return BidMachineFetcher.b(target as AdRequest)
    }

    /**
     * 執行
     */
    override fun invoke(listener: Any) {
        (listener as ColorPanel).handleEvent()
    }

    /**
     *廣告收益
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        // Target must be the placement String here, and it is reported as placementName with ad
        // type mrec.
        val placement = target as String
        AdRevenueLogger.logAdFailure(
            eventName = "adsdk_revenue",
            placement = ad.adUnitId,
            placement2 = ad.networkPlacement,
            network = ad.networkName,
            placementName = placement,
            adType = "mrec",
            amount = ad.revenue
        )
        AdRevenueLogger.logMaxImpression(ad)
    }

    /**
     * 轉換解析時間
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Turns a time in microseconds into a sample number using the FLAC stream metadata held as
        // target.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
