package ach.tasks

import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager

/**
 * A finished picture counts once for each of its categories ("type_category_<key>") and for the
 * weekly achievement: a finish within seven days of the week's first one adds to the week
 * (WeekFinishTask), a later one (or the first ever) starts a new week (WeekStartTask).
 */
class AchFinishCountTask(val categories: List<String>?) : Runnable {
    override fun run() {
        // Each category is counted as a separate behavior with a count of 1. A null list counts no
        // categories.
        categories?.forEach { AchBehaviorCountTask("type_category_$it", 1).run() }
        val week = AchManager.AchBehaviorStore.cache["type_week_finished"]
        // The week's start is the first repeat record, read as epoch milliseconds. A missing or
        // unparsable record starts a new week.
        val weekStart = week?.repeatInfo?.firstOrNull()?.toLongOrNull()
        // 7 * 24 * 3600_000L is 604,800,000 ms, which is seven days. The L keeps the product a
        // Long.
        if (week == null || weekStart == null || System.currentTimeMillis() - weekStart >= 7 * 24 * 3600_000L) {
            WeekStartTask("type_week_finished").run()
        } else {
            WeekFinishTask(week).run()
        }
    }
}

/** Kind 5 of com.amazon.device.ads.AchievementRunnable (kept out with its ad-SDK kinds). */
class WeekStartTask(val key: String) : Runnable {
    override fun run() {
        // The list holds only the start time. WeekFinishTask appends one record for each later
        // finish.
        val records = arrayListOf(System.currentTimeMillis().toString())
        val behaviorMap = AchManager.AchBehaviorStore.cache
        // Replaces any entry under this key with a fresh one: count 1 and a single
        // timestamp record.
        behaviorMap[key] = UserAchBehaviorEntity(key, 1, null, 0, records, null)
        val entity = behaviorMap[key]
        if (entity != null) {
            AchManager.AchBehaviorStore.saveBehavior(entity)
        }
    }
}

/** Kind 4 of com.amazon.device.ads.AchievementUpdateRunnable (kept out with its ad-SDK kinds). */
class WeekFinishTask(val entity: UserAchBehaviorEntity) : Runnable {
    /**
     * When called from AchFinishCountTask, this is the cached instance, so the cache sees the new
     * count without being written again.
     */
    override fun run() {
        val time = System.currentTimeMillis().toString()
        // When repeatInfo is null the count still rises but no timestamp is kept.
        entity.count = entity.count + 1
        (entity.repeatInfo as MutableList<String>?)?.add(time)
        // A count of 7 finishes the weekly achievement.
        if (entity.count >= 7) {
            // Any count from 7 up marks the achievement again on every later finish in the same
            // week.
            AchManager.AchManagerAccessor.getInstance().markReached("type_week_finished")
        }
        // Saved on every update, whether or not the threshold was reached.
        AchManager.AchBehaviorStore.saveBehavior(entity)
    }
}
