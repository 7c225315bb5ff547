/*
 * Handles a failed remote ad-config request by falling back to locally stored data. It logs the
 * error and, if a cached config string exists, parses it with Gson and publishes its tags. It then
 * replaces the manager's mediation and placement ad-unit maps, optionally loads each mediation,
 * and sets the manager's state to 0. Without a cached string, it loads the bundled asset config
 * and hands it to ConfigSuccessConsumer with the same flags.
 */
package ad.config

import android.app.Activity
import android.content.Context
import android.util.Log
import analytics.AnalyticsHost
import com.fenlazo.ad.MediationMapTypeToken
import com.fenlazo.ad.PlacementMapTypeToken
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.BaseGroup
import com.fenlazo.ad.bean.Mediation
import com.google.gson.Gson
import app.ads.AdConfigManager
import app.json.LogUtil
import com.fenlazo.FenlaZoApp
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.HashMap

/**
 * 加载配置错误异常
 */
class ConfigErrorConsumer<T : Any>(private val manager: AdConfigManager, private val context: Context,
                             private val showAfterLoad: Boolean, private val preload: Boolean) : Consumer<T> {

    /**
     * The consumed value is cast to Throwable, so this consumer must only be subscribed as an
     * error handler; any other value throws ClassCastException here.
     */
    override fun accept(t: T) {
        val throwable = t as Throwable
        LogUtil.log(Log.VERBOSE, "SDK-AD", " Thread = " + Thread.currentThread().name + " -->request error " + throwable)
        // An empty cached string selects the bundled-asset branch below; any non-empty string is
        // treated as a stored config.
        val request = FenlaZoApp.instance.getString("mediationConfig")
        if (request.isNotEmpty()) {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "load sp")
            try {
                val adData = Gson().fromJson(request, ADData::class.java)
                val tags = adData.tag
                // Tags are written only when non-null, non-empty, and analytics is available;
                // otherwise nothing is reported.
                if (!tags.isNullOrEmpty()) {
                    // 广告Tag 写进去
                    if (AnalyticsHost.instance.isAvailable) {
                        AnalyticsHost.instance.analytics.setUserProperty("adSdkTags", tags)
                    }
                }
                // 解析Map 类型
                val mediationMap =
                    FenlaZoApp.instance.getString("mediationAdUnitIdList")
                // Each map is replaced by clearing it and then adding all parsed entries, so no
                // stale ids survive; an empty stored string leaves the manager's current map
                // untouched.
                if (mediationMap.isNotEmpty()) {
                    val map = Gson().fromJson<Any>(
                        mediationMap,
                        MediationMapTypeToken().type
                    ) as HashMap<String, HashMap<String, ArrayList<String>>>
                    manager.mediationAdUnitIds.clear()
                    manager.mediationAdUnitIds.putAll(map)
                }
                // 广告位Map
                val placementMap = FenlaZoApp.instance.getString("placementAdUnitIdList")
                if (placementMap.isNotEmpty()) {
                    val map = Gson().fromJson<Any>(
                        placementMap,
                        PlacementMapTypeToken().type
                    ) as HashMap<String, BaseGroup>
                    manager.placementAdUnitIds.clear()
                    manager.placementAdUnitIds.putAll(map)
                }
                // Mediations are loaded only when showAfterLoad is set; `context is Activity`
                // tells loadMediation whether an Activity context is available.
                if (showAfterLoad && adData.mediations.isNotEmpty()) {
                    // 加载数据
                    for (mediation: Mediation in adData.mediations) {
                        manager.loadMediation(context, mediation, context is Activity)
                    }
                }
            } catch (ignore: Exception) {}
            // Runs whether parsing succeeded or threw, since every Exception above is swallowed.
            // For example, if the mediation map parsed but the placement map threw, the mediation
            // map is already replaced while the placement map keeps its old entries.
            AdConfigManager.updateState(manager, 0)
        } else {
            LogUtil.log(Log.VERBOSE, "SDK-AD", "load local config")
            // The asset path is mapped through AssetLoader into ConfigSuccessConsumer with the
            // same flags; its errors go to ConfigErrorHandler rather than back to this consumer.
            Single.just("config/localAdConfig.json")
                .map(AssetLoader(context))
                .subscribe(ConfigSuccessConsumer(manager, context, showAfterLoad, preload),
                    ConfigErrorHandler
                )
        }
    }
}
