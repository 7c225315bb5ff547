package ach.tasks

import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager

/**
 * Adds to the stored count of an achievement behavior, then lets the manager react.
 */
class AchBehaviorCountTask(
    val behaviorKey: String,
    val explicitCount: Int?,
) : Runnable {
    /**
     * Runs on the calling thread and changes the cached entity in place before saving it.
     */
    override fun run() {
        // A null explicitCount counts as one occurrence. For example, a stored 3 with payload 2
        // becomes 5, and with null it becomes 4.
        val cache = AchManager.AchBehaviorStore.cache
        // A key that is present but maps to null takes neither branch, so no entity is created for
        // it.
        if (cache.containsKey(behaviorKey)) {
            val existing = cache[behaviorKey]
            if (existing != null) {
                existing.count = existing.count + (explicitCount ?: 1)
                // Saved after the count is raised, so the stored count includes this occurrence.
                AchManager.AchBehaviorStore.saveBehavior(existing)
                // After saving, the new count is copied onto whatever entry the cache now
                // holds.
                val cacheEntry = cache[behaviorKey]
                if (cacheEntry != null) {
                    cacheEntry.count = existing.count
                }
            }
        } else {
            // A new entry starts at the given count, 1 by default, with no repeat records.
            val newEntity = UserAchBehaviorEntity(
                behaviorKey,
                explicitCount ?: 1,
                null,
                0,
                null,
                null,
            )
            AchManager.AchBehaviorStore.saveBehavior(newEntity)
            cache[behaviorKey] = newEntity
        }

        // Reached on every path, even when a present key maps to null and nothing was
        // stored.
        AchManager.AchManagerAccessor.getInstance().markReached(behaviorKey)
    }
}
