package com.welmero.newcolor.ui.ach

import com.welmero.newcolor.db.bean.UserAchBehaviorEntity

/**
 * Appends the stage ids just announced by the achievement float to the "alert_ach_ids" entry and
 * saves it, so applyUserBehavior marks them alerted and they are not announced again.
 */
class SaveAlertedAchTask(val ids: List<String>) : Runnable {
    override fun run() {
        val behaviorMap = AchManager.AchBehaviorStore.cache
        val entity = behaviorMap["alert_ach_ids"] ?: UserAchBehaviorEntity("alert_ach_ids", 0, null, 0, null)
        // A cached entry may still have no ids list.
        if (entity.ids == null) {
            entity.ids = ArrayList()
        }
        (entity.ids as MutableList<String>).addAll(ids)
        // Put back, so a newly created entry is held in the cache as well as saved.
        behaviorMap["alert_ach_ids"] = entity
        AchManager.AchBehaviorStore.saveBehavior(entity)
    }
}
