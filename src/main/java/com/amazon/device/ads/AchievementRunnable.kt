/*
 * Dispatches one deferred action chosen by kind. Kinds 0 to 4 cast target and pass it to a static
 * method, and kind 5 stores a fresh behavior entry for an achievement key. Any other kind fits a
 * paint fragment's top image under the status bar. Each cast assumes target was paired with the
 * matching kind, otherwise run throws ClassCastException.
 */
package com.amazon.device.ads

import ui.util.ScreenUtilHolder

import com.applovin.impl.lg_2
import com.applovin.impl.rg_2
import com.applovin.impl.u9_2
import com.inmobi.media.x7_2
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager

import java.lang.ref.WeakReference

import app.coloring.PaintFragment

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class AchievementRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DTBAdMRAIDInterstitialController.g(target as DTBAdMRAIDInterstitialController)
            1 -> lg_2.d(target as lg_2)
            2 -> rg_2.n(target as rg_2)
            3 -> u9_2.A(target as u9_2)
            4 -> x7_2.b(target as WeakReference<*>)
            5 -> {
                val key = target as String
                // The record list starts with one entry, the current time in milliseconds as a
                // string, and the new entity has a count of 1 and replaces any earlier entry under
                // the same key.
                val records = arrayListOf(System.currentTimeMillis().toString())
                val behaviorMap = AchManager.UserBehavior.behaviorMap
                behaviorMap[key] = UserAchBehaviorEntity(key, 1, null, 0, records, null)
                val entity = behaviorMap[key]
                if (entity != null) {
                    AchManager.UserBehavior.save(entity)
                }
            }
            else -> {
                val fragment = target as PaintFragment
                val activity = fragment.activity
                // A detached fragment has no activity, so the fit is skipped rather than attempted
                // without one.
                if (activity != null) {
                    fragment.binding?.topImage?.let { ScreenUtilHolder.fitStatusBar(it, activity) }
                }
            }
        }
    }
}
