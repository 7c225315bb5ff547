/*
 * Applies a successfully fetched ad config: it reports the config's tags to analytics when
 * available. It then marks the manager's state as 1 and passes the data, with the show, activity
 * and preload flags, to AdConfigManager.loadAds.
 */
package ad.config

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import analytics.AnalyticsHost
import com.fenlazo.ad.bean.ADData
import app.ads.AdConfigManager
import app.json.LogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载服务器配置
 */
class ConfigSuccessConsumer<T : Any>(private val manager: AdConfigManager, private val context: Context,
                               private val showAfterLoad: Boolean, private val preload: Boolean) : Consumer<T> {

    @Throws(PackageManager.NameNotFoundException::class)
    override fun accept(t: T) {
        // The emitted value must be an ADData; anything else throws ClassCastException.
        val adData = t as ADData
        LogUtil.log(Log.VERBOSE, "SDK-AD", "请求服务器广告配置成功")
        val tags = adData.tag
        if (!tags.isNullOrEmpty()) {
            // 广告Tag 写进去
            if (AnalyticsHost.instance.isAvailable) {
                AnalyticsHost.instance.analytics.setUserProperty("adSdkTags", tags)
            }
        }
        // 更新初始化状态
        AdConfigManager.updateState(manager, 1)
        // 解析加载广告
        AdConfigManager.loadAds(manager, context, adData, showAfterLoad, context is Activity, preload)
    }
}
