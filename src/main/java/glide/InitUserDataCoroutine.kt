/*
 * Loads achievement definitions and copies every stored behavior row from the database into the
 * in-memory AchBehaviorStore cache, keyed by row key. It then queues an AchievementTask on the
 * store's executor.
 */
package glide

import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager
import app.achievement.AchievementTask

suspend fun initUserData() {
    val achievementManagerLazyHolder = AchManager.lazyInstance
    val achievementManager = AchManager.AchManagerAccessor.getInstance()
    achievementManager.initAchJson()

    val achievementBehaviorStore = AchManager.AchBehaviorStore
    val dbHolder = AppDatabase2.Companion
    val dbInstance = AppDatabase2.getInstance()
    val database = dbInstance.getDatabase()
    val achData3: List<UserAchBehaviorEntity>? = database.userAchBehaviorDao().getAll()

    val map = AchManager.AchBehaviorStore.cache

    achData3?.forEach { v ->
        v.key
        v.count
        // A row with a repeated key overwrites the earlier one, so the last row wins. A null list
        // adds nothing.
        map[v.key] = v
    }

    val behaviorStore = AchManager.AchBehaviorStore
    // The task is submitted only after the cache loop has finished.
    behaviorStore.getExecutor().submit(AchievementTask())
}
