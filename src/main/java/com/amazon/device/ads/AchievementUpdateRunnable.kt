/*
 * Dispatches one deferred action by kind. Kind 4 bumps a behavior entity's count, appends a
 * timestamp to its repeat info if that list exists, checks the weekly achievement once the count
 * reaches 7, and saves the entity. The other kinds forward a cast target to a static method.
 */
package com.amazon.device.ads

import com.applovin.impl.lg_2
import com.applovin.impl.rg_2
import com.applovin.impl.u9_2
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager
import com.unity3d.services.ads.operation.load.LoadOperationState

import analytics.AnalyticsTracker

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class AchievementUpdateRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DTBAdMRAIDInterstitialController.k(target as DTBAdMRAIDInterstitialController)
            1 -> lg_2.e(target as lg_2)
            2 -> rg_2.s(target as rg_2)
            3 -> u9_2.D(target as u9_2)
            4 -> {
                val entity = target as UserAchBehaviorEntity
                val time = System.currentTimeMillis().toString()
                entity.count = entity.count + 1
                entity.repeatInfo?.add(time)
                // A count of 7 finishes the weekly achievement.
                if (entity.count >= 7) {
                    // The test is >= 7 rather than == 7, so the check runs on the step from 6 to 7
                    // and again on every later run, for example at counts 8 and 9.
                    AchManager.instance.checkAchievement("type_week_finished")
                }
                // The entity is saved whether or not the achievement check ran.
                AchManager.UserBehavior.save(entity)
            }
            5 -> LoadOperationState.a(target as LoadOperationState)
            6 -> AnalyticsTracker.report(target as AnalyticsTracker)
            else -> io.bidmachine.media3.ui.m_2.a(target as io.bidmachine.media3.ui.m_2)
        }
    }
}
