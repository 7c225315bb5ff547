/*
 * Records a received stage id. It reuses the cached "receive_ach_ids" entry, or creates one, and
 * gives it an id list if it has none. It then appends the id and stores the entry in the cache and
 * through saveBehavior.
 */
package com.welmero.newcolor.ui.ach

import com.welmero.newcolor.db.bean.UserAchBehaviorEntity

/**
 * Appends a received stage id to the "receive_ach_ids" entry and saves it.
 */
class SaveReceivedAchTask(val id: String) : Runnable {
    override fun run() {
        val behaviorMap = AchManager.AchBehaviorStore.cache
        var entity = behaviorMap["receive_ach_ids"]
        if (entity == null) {
            entity = UserAchBehaviorEntity("receive_ach_ids", 0, null, 0, null)
        }
        if (entity.ids == null) {
            entity.ids = ArrayList()
        }
        // Ids are not checked for duplicates, so the same id received twice is stored twice.
        val ids = entity.ids as MutableList<String>?
        ids!!.add(id)
        behaviorMap["receive_ach_ids"] = entity
        AchManager.AchBehaviorStore.saveBehavior(entity)
    }
}
