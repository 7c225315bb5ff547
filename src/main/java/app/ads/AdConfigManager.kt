package app.ads

import android.content.Context
import com.fenlazo.FenlaZoApp
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.BaseGroup
import com.fenlazo.ad.bean.Mediation
import com.google.gson.Gson

/**
 * The ad configuration in force: which ad units each mediation channel serves and which group of
 * units each placement draws on. The last configuration loaded is kept in the store, so a start
 * without network can use it.
 */
class AdConfigManager private constructor() {
    /** Channel to ad type to unit ids. */
    val mediationAdUnitIds = HashMap<String, HashMap<String, ArrayList<String>>>()

    /** Placement to the group of units that serves it. */
    val placementAdUnitIds = HashMap<String, BaseGroup>()

    /** The mediations loaded, by channel. */
    val mediations = HashMap<String, Mediation>()

    /** -1 before any configuration, 1 for one fresh from the server, 0 for a cached one. */
    var state = -1
        private set

    fun loadMediation(context: Context, mediation: Mediation, isActivity: Boolean) {
        mediations[mediation.channel] = mediation
    }

    companion object {
        @JvmStatic
        val instance: AdConfigManager by lazy { AdConfigManager() }

        @JvmStatic
        fun updateState(manager: AdConfigManager, state: Int) {
            manager.state = state
        }

        /** Takes in a configuration, keeps it in the store and, when asked to, loads its mediations. */
        @JvmStatic
        fun loadAds(manager: AdConfigManager, context: Context, adData: ADData, showAfterLoad: Boolean,
                    isActivity: Boolean, preload: Boolean) {
            manager.placementAdUnitIds.clear()
            manager.mediationAdUnitIds.clear()
            for (group in adData.groups) {
                for (placement in group.placements) {
                    manager.placementAdUnitIds[placement] = group
                }
                for (unit in group.units.orEmpty()) {
                    manager.mediationAdUnitIds.getOrPut(unit.channel) { HashMap() }
                        .getOrPut(group.type) { ArrayList() }
                        .add(unit.unitId)
                }
            }
            val gson = Gson()
            FenlaZoApp.instance.putString("mediationConfig", gson.toJson(adData))
            FenlaZoApp.instance.putString("mediationAdUnitIdList", gson.toJson(manager.mediationAdUnitIds))
            FenlaZoApp.instance.putString("placementAdUnitIdList", gson.toJson(manager.placementAdUnitIds))
            if (showAfterLoad) {
                for (mediation in adData.mediations) {
                    manager.loadMediation(context, mediation, isActivity)
                }
            }
        }
    }
}
