/*
 * Dispatches one deferred action by kind. Kind 2 appends an id to the list kept under the
 * "receive_ach_ids" behavior key and persists it. Kind 0, kind 1 and any other kind forward a cast
 * target to a static method.
 */
package com.amazon.device.ads

import com.applovin.impl.rg_2
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class AchievementSaveRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DTBAdMRAIDInterstitialController.l(target as DTBAdMRAIDInterstitialController)
            1 -> rg_2.p(target as rg_2)
            2 -> {
                val id = target as String
                val behaviorMap = AchManager.UserBehavior.behaviorMap
                // A missing entry or missing id list is created on demand, so the first id ever
                // added starts a one-element list, and a repeated id is appended again rather than
                // skipped.
                var entity = behaviorMap["receive_ach_ids"]
                if (entity == null) {
                    entity = UserAchBehaviorEntity("receive_ach_ids", 0, null, 0, null)
                }
                if (entity.ids == null) {
                    entity.ids = ArrayList()
                }
                val ids = entity.ids
                ids!!.add(id)
                behaviorMap["receive_ach_ids"] = entity
                AchManager.UserBehavior.save(entity)
            }
            else -> io.bidmachine.media3.ui.m_2.j(target as io.bidmachine.media3.ui.m_2)
        }
    }
}
