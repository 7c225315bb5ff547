/*
 * Keeps a single shared registry of AppLovin MAX rewarded ads, keyed by ad unit id, together with
 * a retry counter for each unit. createRewardAd waits until the AppLovin SDK is initialized, then
 * creates each unit once and attaches its revenue and ad listeners. It also starts an Amazon video
 * bid request whose callback gets the new ad. Reload attempts go through scheduleReload, which
 * reads and increments rewardCounts and posts loadRewardAd on the main thread after an exponential
 * delay. isRewardReady can log a show attempt and then reports whether the unit's MAX ad is ready.
 */
package com.fenlazo.ad.applovin

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.json.LogUtil
import app.analytics.AdRevenueLogger
import app.device.AppContext
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.bean.BidderRewardAd
import ad.config.AdListener
import ads.AmazonRewardCallback
import ads.RewardRevenueListener
import ads.RewardedAdListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/** 激励广告管理器 */
class RewardAdManager {

    companion object {
        /** 单例 */
        private var instance: RewardAdManager? = null

        /**
         * Synchronized, so concurrent first calls share one instance instead of each creating its
         * own.
         */
        @Synchronized
        fun getInstance(): RewardAdManager {
            if (instance == null) {
                instance = RewardAdManager()
            }
            return instance!!
        }

        /** 发起广告加载 */
        fun loadRewardAd(ad: MaxRewardedAd?) {
            ad?.loadAd()
            AdRevenueLogger.logAdFailure("adsdk_request", ad?.adUnitId,
                "", "", "", "reward")
        }

        /**
         * Does nothing for a blank id or for a unit that createRewardAd has not registered.
         */
        fun scheduleReload(manager: RewardAdManager, adUnitId: String?) {
            if (!adUnitId.isNullOrBlank()) {
               val rewardAdInfo = manager.rewardAds[adUnitId]
                if (rewardAdInfo != null) {
                    // Exponential backoff: the delay doubles with each failure, capped at 2^6 seconds
                    val retryAttempt =
                        if (manager.rewardCounts.containsKey(adUnitId)) manager.rewardCounts[adUnitId] ?: 0 else 0
                    manager.rewardCounts[adUnitId] = retryAttempt + 1
                    // The delay is 2^min(6, attempt+1) seconds. Attempt 0 waits 2000 ms, attempt 2
                    // waits 8000 ms, and attempt 5 or later waits 64000 ms.
                    val delayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt + 1)).toLong())
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        loadRewardAd(rewardAdInfo.maxRewardAd)
                    }, delayMillis)
                }
            }

        }
    }

    val rewardAds: HashMap<String, BidderRewardAd> by lazy { HashMap<String, BidderRewardAd>() }
    val rewardCounts: HashMap<String, Int> by lazy { HashMap<String, Int>() }

    /** 创建激励广告组件 */
    fun createRewardAd(
        activity: WeakReference<Context?>, adUnitId: String,
        listener: AdListener?, extraData: HashMap<String, Any>?
    ) {
        val sdk = AppLovinSdkHolder.holder.getInstance().sdk
        if (sdk == null || !sdk.isInitialized) {
            // If the SDK is not ready, this checks again every second on the main thread with the
            // same arguments, and it does not stop until initialization finishes.
            Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Throwable::class)
                    override fun accept(aLong: Long) {
                        createRewardAd(activity, adUnitId, listener, extraData) // 递归调用
                    }
                })
        } else {
            // A unit id that is already registered is skipped completely, so a later call does not
            // replace the first listener or extraData.
            if (rewardAds[adUnitId] == null) {
                LogUtil.log(2,"SDK-AD", "第一次创建id = $adUnitId 的reward的广告")
                val maxRewardAd = MaxRewardedAd.getInstance(adUnitId, sdk, activity.get())
                rewardCounts[adUnitId] = 0 // 初始化重试次数
                this.rewardAds[adUnitId] = BidderRewardAd().apply {
                    this.maxRewardAd = maxRewardAd
                    this.adListener = listener
                    extraData?.let {
                        this.extraData.putAll(it)
                    }
                }

                LogUtil.log(2,"SDK-AD", "setRewardListener")
                maxRewardAd.setRevenueListener(RewardRevenueListener(0))
                maxRewardAd.setListener(RewardedAdListener(maxRewardAd,this@RewardAdManager))

                val rewardAdInfos = rewardAds[adUnitId]
                val maxRewardAdInit = rewardAdInfos?.maxRewardAd
                val request = DTBAdRequest()
                val context = AppContext.application
                // The Amazon slot id comes from the AmazonRewardSlotId meta-data entry in the
                // application manifest. If that entry is absent, an empty string is used.
                val applicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA
                )
                //载体宽高
                request.setSizes(
                    DTBAdSize.DTBVideo(
                        320,
                        480,
                        applicationInfo.metaData.getString("AmazonRewardSlotId") ?: ""
                    )
                );
                // The callback gets the MaxRewardedAd that was just stored, along with this
                // manager.
                request.loadAd(AmazonRewardCallback(maxRewardAdInit,this@RewardAdManager));
            }
        }

    }

    fun isRewardReady(adUnitId: String, placement: String,isCheckShow : Boolean): Boolean {
        if(isCheckShow){
            AdRevenueLogger.logAdFailure("adsdk_show", adUnitId,
                "", "", placement, "reward",0.0)
        }

        return if (rewardAds.containsKey(adUnitId)) {
            // Returns false when the unit is unknown or has no MAX ad attached.
            rewardAds[adUnitId]!!.maxRewardAd?.isReady ?: false
        } else false
    }
}
