package app.ads

import ad.config.AdShowHelper
import adsdk.AdSdkInitEvent
import android.app.Activity
import android.content.Context
import com.fenlazo.FenlaZoApp
import com.fenlazo.ad.applovin.AppLovinSdkHolder
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.fenlazo.ad.applovin.RewardAdManager as MaxRewardAdManager
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.BaseGroup
import com.fenlazo.ad.bean.Mediation
import app.admob.AdmobInterstitialManager
import app.admob.RewardAdManager
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * The ad configuration in force: which ad units each mediation channel serves and which group of
 * units each placement draws on. The last configuration loaded is kept in the store, so a start
 * without network can use it.
 */
class AdConfigManager private constructor() {
    /** Channel to ad type to unit ids; a unit listed by several groups is held once. */
    val mediationAdUnitIds = HashMap<String, HashMap<String, ArrayList<String>>>()

    /** Placement to the group of units that serves it. */
    val placementAdUnitIds = HashMap<String, BaseGroup>()

    /** The mediations loaded, by channel. */
    val mediations = HashMap<String, Mediation>()

    /** -1 before any configuration, 1 for one fresh from the server, 0 for a cached one. */
    var state = -1
        /**
         * Only updateState changes it.
         */
        private set

    /** Starts the channel's SDK: MAX with its SDK key and all its units (AdMob starts in BaseSdkStartup). */
    fun loadMediation(context: Context, mediation: Mediation, isActivity: Boolean) {
        // Recorded for every channel, even those with no SDK start here.
        mediations[mediation.channel] = mediation
        if (mediation.channel == "Max") {
            // The unit lists must already be filled, as loadAds does before loading mediations.
            // Units of every MAX ad type go in one list, which is empty when MAX has none.
            val unitIds = ArrayList(mediationAdUnitIds["Max"]?.values?.flatten().orEmpty())
            AppLovinSdkHolder.holder.getInstance().initialize(context, mediation.config["sdkKey"], unitIds)
        }
    }

    /** Whether the placement has units configured. */
    fun hasAdUnit(placement: String): Boolean = !placementAdUnitIds[placement]?.units.isNullOrEmpty()

    /** Whether one of the placement's units holds a loaded ad. */
    fun isReady(placement: String): Boolean {
        // An unknown placement is never ready.
        val group = placementAdUnitIds[placement] ?: return false
        // The unit's channel and the group's type are joined as "channel/type". Any other pairing,
        // such as "Max/banner", counts as not ready, and the match is case-sensitive.
        return group.units.orEmpty().any { unit ->
            when ("${unit.channel}/${group.type}") {
                "Max/interstitial" -> InterstitialAdManager.getInstance().isInterstitialReady(unit.unitId, placement, false)
                "Max/reward" -> MaxRewardAdManager.getInstance().isRewardReady(unit.unitId, placement, false)
                "Admob/interstitial" -> AdmobInterstitialManager.getInstance().isAdReady(unit.unitId, placement, false)
                "Admob/reward" -> RewardAdManager.getInstance().isReady(unit.unitId, placement, false)
                else -> false
            }
        }
    }

    /** Offers the placement's units to [show] (channel, type, unit id, log the show) in order until one is shown. */
    fun showAd(placement: String, show: (String, String, String, Boolean) -> Boolean): Boolean {
        // Stops at the first unit whose show returns true; later units are never offered. False
        // when no unit shows.
        val group = placementAdUnitIds[placement] ?: return false
        return group.units.orEmpty().any { show(it.channel, group.type, it.unitId, true) }
    }

    /** Ads are held per unit and reloaded after each show, so a placement leaves nothing to release. */
    fun destroy(placement: String) {
    }

    companion object {
        private val holder: AdConfigManager by lazy { AdConfigManager() }

        @JvmStatic
        fun getInstance(): AdConfigManager = holder

        /** Sets the state and tells the app (sticky AdSdkInitEvent) that ads can be set up. */
        @JvmStatic
        fun updateState(manager: AdConfigManager, state: Int) {
            // The state is set before posting, so a subscriber sees it. Because the event is
            // sticky, a subscriber that registers later still gets the last one.
            manager.state = state
            EventBus.getDefault().postSticky(AdSdkInitEvent())
        }

        /** Shows the placement's rewarded ad; false when none is ready. [onReward] runs once it is earned. */
        @JvmStatic
        fun showRewarded(activity: Activity, placement: String, onReward: () -> Unit): Boolean {
            // Readiness is checked first, so false means no show was tried.
            if (!getInstance().isReady(placement)) return false
            AdShowHelper.showAdWithFloor(activity, placement, "", onReward)
            return true
        }

        /** Takes in a configuration, keeps it in the store and, when asked to, loads its mediations. */
        @JvmStatic
        fun loadAds(manager: AdConfigManager, context: Context, adData: ADData, showAfterLoad: Boolean,
                    isActivity: Boolean, preload: Boolean) {
            // Both lists are rebuilt from scratch so that no unit from an earlier configuration
            // stays. The mediations map is not cleared.
            manager.placementAdUnitIds.clear()
            manager.mediationAdUnitIds.clear()
            for (group in adData.groups) {
                for (placement in group.placements) {
                    // A placement named by several groups ends with the last of them.
                    manager.placementAdUnitIds[placement] = group
                }
                for (unit in group.units.orEmpty()) {
                    val ids = manager.mediationAdUnitIds.getOrPut(unit.channel) { HashMap() }
                        .getOrPut(group.type) { ArrayList() }
                    // A unit listed by two groups with the same channel and type is kept only
                    // once.
                    if (!ids.contains(unit.unitId)) ids.add(unit.unitId)
                }
            }
            val gson = Gson()
            // Stored even when showAfterLoad is false, so a later start without network can use
            // it.
            FenlaZoApp.instance.putString("mediationConfig", gson.toJson(adData))
            FenlaZoApp.instance.putString("mediationAdUnitIdList", gson.toJson(manager.mediationAdUnitIds))
            FenlaZoApp.instance.putString("placementAdUnitIdList", gson.toJson(manager.placementAdUnitIds))
            // Mediations load only after both unit lists are complete.
            if (showAfterLoad) {
                for (mediation in adData.mediations) {
                    manager.loadMediation(context, mediation, isActivity)
                }
            }
        }
    }
}
