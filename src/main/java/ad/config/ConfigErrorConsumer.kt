package ad.config

import android.app.Activity
import android.content.Context
import android.util.Log
import analytics.AnalyticsHost
import com.fenlazo.ad.MediationMapTypeToken
import com.fenlazo.ad.PlacementMapTypeToken
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.Mediation
import com.google.gson.Gson
import app.json.LogUtil
import app.analytics.MmkvStore
import stream.AssetConfigPath
import stream.ConfigLoader
import streamfunctions.ValueConsumer
import streamsubscribers.ConsumerWithErrorHandler
import java.util.HashMap

/**
 * 加载配置错误异常
 */
class ConfigErrorConsumer<T>(private val manager: HomeFragment, private val context: Context,
                             private val showAfterLoad: Boolean, private val preload: Boolean) : ValueConsumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        LogUtil.log(Log.VERBOSE, "SDK-AD", " Thread = " + Thread.currentThread().name + " -->request error " + throwable)
        val request = MmkvStore.instance.value.getString("mediationConfig")
        // A cached config from an earlier successful request takes priority over the bundled
        // asset.
        if (request.isNotEmpty()) {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "load sp")
            try {
                val adData = Gson().fromJson(request, ADData::class.java)
                val tags = adData.tag
                if (!tags.isNullOrEmpty()) {
                    // 广告Tag 写进去
                    if (AnalyticsHost.lazyInstance.value.isAvailable) {
                        AnalyticsHost.lazyInstance.value.analytics.setUserProperty("adSdkTags", tags)
                    }
                }
                // 解析Map 类型
                val mediationMap =
                    MmkvStore.instance.value.getString("mediationAdUnitIdList")
                if (mediationMap.isNotEmpty()) {
                    val map = Gson().fromJson<Any>(
                        mediationMap,
                        MediationMapTypeToken().type
                    ) as HashMap<String, String>
                    // Clearing before putAll makes the cached map replace, not merge with, any ids
                    // already held.
                    manager.mediationAdUnitIds.clear()
                    manager.mediationAdUnitIds.putAll(map)
                }
                // 广告位Map
                val placementMap = MmkvStore.instance.value.getString("placementAdUnitIdList")
                if (placementMap.isNotEmpty()) {
                    val map = Gson().fromJson<Any>(
                        placementMap,
                        PlacementMapTypeToken().type
                    ) as HashMap<String, String>
                    manager.placementAdUnitIds.clear()
                    manager.placementAdUnitIds.putAll(map)
                }
                // Cached mediations are loaded only when the caller asked to show after load;
                // otherwise only the maps are restored.
                if (showAfterLoad && adData.mediations.isNotEmpty()) {
                    // 加载数据
                    for (mediation: Mediation in adData.mediations) {
                        manager.loadMediation(context, mediation, context is Activity)
                    }
                }
            } catch (ignore: Exception) {}
            // State 0 is set on the cached path whether or not parsing succeeded, unlike the 1 set
            // on fresh success.
            HomeFragment.updateState(manager, 0)
        } else {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "load local config")
            // With no cache, the bundled asset config goes through the same success consumer, so
            // tags, state and loading behave as for a server response.
            ConfigLoader(
                AssetConfigPath("config/localAdConfig.json"),
                AssetLoader(context)
            )
                .load(ConsumerWithErrorHandler(ConfigSuccessConsumerLambda(manager, context, showAfterLoad, preload),
                    ConfigErrorHandler
                ))
        }
    }
}
