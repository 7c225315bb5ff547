/*
 * Preloads ads for a fixed set of placements. AdSdkInitCoroutine.run sets the interstitial primary
 * and secondary unit ids and collects them with seven placement names. It then runs
 * AdPreloadCoroutine on the main dispatcher. That class keeps only configured placements whose id
 * is in the list and groups their units by channel and ad type without duplicates. It then passes
 * each unit id to the AppLovin ("Max") or AdMob loader for that type.
 */
package com.welmero.newcolor

import android.util.Log
import app.admob.AdmobInterstitialManager
import app.admob.RewardAdManager
import app.ads.AdConfigManager
import app.json.LogUtil
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.fenlazo.ad.applovin.RewardAdManager as ApplovinRewardAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class AdSdkInitCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        try {
        // Both names are assigned before the list below is built, because the list reads them
        // back; they then act as placement ids in the AdPreloadCoroutine filter.
        app.ads.InterstitialAds.primaryAdUnitId=
            ("floor_admob_interstitial_new")
                app.ads.InterstitialAds.secondaryAdUnitId=
            ("floor_admob_reward_new")
            } catch (e1: Exception) {
                e1.message
            }
        var places = arrayOf<String>(
            "img_enter",
            "img_exit",
            "background",
            "hint",
            "hint_double",
            "remove_watermark",
            "img_finished"
        )
        // Requested placement ids: primary and secondary first, each only when non-empty, then the
        // seven names above, so at most nine entries.
        val requiredAdUnitIds: MutableList<String> = java.util.ArrayList<String>()
        if (app.ads.InterstitialAds.primaryAdUnitId.isNotEmpty()) {
            requiredAdUnitIds.add(
                app.ads.InterstitialAds.primaryAdUnitId
            )
        }
        if (app.ads.InterstitialAds.secondaryAdUnitId.isNotEmpty()) {
            requiredAdUnitIds.add(
                app.ads.InterstitialAds.secondaryAdUnitId
            )
        }
        requiredAdUnitIds.addAll(places)
        // This call suspends until AdPreloadCoroutine.run returns on the main dispatcher.
        withContext(Dispatchers.Main) {
            AdPreloadCoroutine(activity, requiredAdUnitIds).run()
        }
    }

    /**
     * Turns requested placement ids into load calls on the ad SDK managers; list holds the
     * placement ids to keep.
     */
    class AdPreloadCoroutine(private val activity: MainActivity, private val list: List<String>) {
        suspend fun run() {
            // AppUtils.loadAd runs first, before any unit-level load below.
            app.ads.AppUtils.loadAd(activity)
            val configManager = AdConfigManager.getInstance()
            // The contains check is a linear scan over at most nine ids, done once per configured
            // placement.
            val placements = list.toTypedArray()
            // channel -> ad type -> unit ids
            val unitInfo = HashMap<String?, HashMap<String?, java.util.ArrayList<String?>>>()
            // Each configured placement adds its units under its group's type; placements not in
            // the list are only logged at VERBOSE level.
            for ((id, group) in configManager.placementAdUnitIds) {
                if (placements.contains(id)) {
                    val groups = group.units
                    if (groups != null) {
                        for (unit in groups) {
                            // The channel map and then the type list are created when first
                            // needed, so the lookup of currentUnitIds finds a list and does not
                            // get null.
                            if (unitInfo[unit.channel].isNullOrEmpty()) {
                                unitInfo[unit.channel] = HashMap()
                            }
                            if (unitInfo[unit.channel]?.get(group.type)
                                    .isNullOrEmpty()
                            ) {
                                unitInfo[unit.channel]?.put(
                                    group.type,
                                    java.util.ArrayList()
                                )
                            }
                            val currentUnitIds: MutableList<String?>? =
                                unitInfo[unit.channel]?.get(group.type)
                            if (currentUnitIds != null) {
                                // Removes duplicates across placements: if hint and hint_double
                                // both list Max reward unit U, U is stored once and loaded once.
                                if (!currentUnitIds.contains(unit.unitId)) {
                                    currentUnitIds.add(unit.unitId)
                                }
                            }
                        }
                    }
                } else {
                    LogUtil.log(
                        Log.VERBOSE,
                        "SDK-AD",
                        "排除了placement：" + id
                    )
                }
            }
            // Only channel keys "Max" and "Admob" and type keys "interstitial" and "reward" are
            // handled, matched exactly by case; other keys are skipped. unitInfo is a HashMap, so
            // channel order is not fixed.
            for ((key, value) in unitInfo) {
                when (key) {
                    "Max" -> for ((key1, value1) in value) {
                        when (key1) {
                            "interstitial" -> for (id in value1) {
                                // Each AppLovin load gets a WeakReference to the activity, plus
                                // null for the remaining arguments.
                                InterstitialAdManager.getInstance().loadInterstitial(
                                    WeakReference(
                                        activity
                                    ), id!!, null
                                )
                            }

                            "reward" -> for (id in value1) {
                                ApplovinRewardAdManager.getInstance().createRewardAd(
                                    WeakReference(
                                        activity
                                    ), id!!, null, null
                                )
                            }
                        }
                    }

                    "Admob" -> for ((key1, value1) in value) {
                        when (key1) {
                            "reward" -> for (id in value1) {
                                // The AdMob managers take the activity directly rather than a
                                // WeakReference.
                                RewardAdManager.getInstance().load(
                                    activity,
                                    id!!, null
                                )
                            }

                            "interstitial" -> for (id in value1) {
                                AdmobInterstitialManager.getInstance().loadAd(
                                    activity,
                                    id!!, null, null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
