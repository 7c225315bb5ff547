/*
 * Holds the achievement definitions and applies the user's recorded progress to them. initAchJson
 * loads achData from a bundled JSON asset. applyUserBehavior copies counts, received flags, reach
 * times and alert flags from AchBehaviorStore.cache onto the beans, so it reflects whatever the
 * cache holds at call time. markReached re-reads one counter, stamps newly passed stages, persists
 * the reach times and posts AchRefreshEvent. The cache is keyed by buildKey values plus the
 * special keys "receive_ach_ids", "reach_ach_ids_time" and "alert_ach_ids".
 */
package com.welmero.newcolor.ui.ach

import android.os.Bundle
import android.util.ArrayMap
import com.welmero.newcolor.bean.AchBean
import com.welmero.newcolor.bean.AchData
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import ach.tasks.AchBehaviorCountTask
import app.coloring2.AnalyticsTracker
import app.coloring2.FileUtils
import com.google.gson.Gson
import com.welmero.newcolor.App
import com.welmero.newcolor.bean.HttpResult
import events.AchRefreshEvent
import org.greenrobot.eventbus.EventBus

class AchManager {
    companion object {
        /**
         * SYNCHRONIZED makes the first access from several threads still create a single instance.
         * Reach it through AchManagerAccessor.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AchManager() }
    }

    fun formatCount(count: Int): String {
        // Truncating division, so both 1000 and 1999 give "1k".
        return if (count < 1000) {
            "$count"
        } else {
            "${count / 1000}k"
        }
    }

    fun buildKey(data: AchBean): String? {
        // Category achievements get one counter per category, for example "type_category_x" plus
        // "animal". A null category appends "null", and other types use type alone, which may be
        // null.
        return if (data.type?.startsWith("type_category_") == true) {
            data.type + data.category
        } else {
            data.type
        }
    }

    object AchManagerAccessor {
        fun getInstance(): AchManager {
            return lazyInstance.value
        }
    }

    object AchBehaviorStore {
        private val executorLazy = lazy {
            Executors.newSingleThreadExecutor()
        }

        /**
         * Shared across threads, so it is a ConcurrentHashMap. Values are UserAchBehaviorEntity
         * records for counters and for the special id sets.
         */
        val cache = ConcurrentHashMap<String, UserAchBehaviorEntity>()

        fun getExecutor() = executorLazy.value

        /**
         * Inserts synchronously on the calling thread.
         */
        fun saveBehavior(behaviorEntity: UserAchBehaviorEntity) {
            behaviorEntity.toString()
            val database = AppDatabase2.getInstance().getDatabase()
            database.userAchBehaviorDao()
                .insert(behaviorEntity)
        }

        fun submitCount(type: String) {
            // Queues one increment of 1 for the given counter key. It runs after any earlier
            // queued task.
            AchBehaviorStore.getExecutor()
                .submit(AchBehaviorCountTask(type, 1))
        }
    }

    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    @Volatile
    var dataVersion = 0



    /**
     * Stays null until initAchJson succeeds. While it is null, applyUserBehavior returns at once
     * and markReached does nothing.
     */
    var achData: List<AchData>? = null

    /**
     * Loads the achievement definitions shipped as the asset cache/achievement.json (an API-shaped
     * HttpResult) into achData; on failure achData stays as it was. Call it off the main thread.
     */
    suspend fun initAchJson() {
        try {
            // App.instance must already be set, or the !! throws and the catch below leaves
            // achData unchanged.
            val json = FileUtils.readAssetAsString(App.instance!!, "cache/achievement.json")
            // Gson is given the full HttpResult<List<AchData>> type through
            // AchManagerInitAchJsonDataType, and only its data field is kept.
            achData = Gson().fromJson<HttpResult<List<AchData>>>(json, AchManagerInitAchJsonDataType().type).data
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Overwrites in-memory state. A missing counter gives completeCount 0, and missing special
     * entries give received and alerted false and reachTime null.
     */
    fun applyUserBehavior() {
        if (achData == null) {
            return
        }
        for (data in achData!!) {
            data.achievements?.forEach { it ->
                val key = buildKey(it)
                val countEntity = AchBehaviorStore.cache[key]
                it.completeCount = countEntity?.count ?: 0
                val fetchedCount = it.completeCount
                val countLocal = countEntity?.count
                it.stages?.forEach { stage ->
                    stage.received = AchBehaviorStore.cache["receive_ach_ids"]?.ids?.contains(stage.id) ?: false
                    val reachAchInfo = AchBehaviorStore.cache["reach_ach_ids_time"]?.reachAchInfo?.get(stage.id)
                    stage.reachTime = reachAchInfo
                    stage.alerted = AchBehaviorStore.cache["alert_ach_ids"]?.ids?.contains(stage.id) ?: false
                }
            }
        }
    }

    /**
     * achType must equal buildKey, so category achievements need type plus category. Example: with
     * a completeCount of 12 and stages 5, 10 and 20, stages 5 and 10 are stamped if not already
     * reached, and stage 20 is not.
     */
    fun markReached(achType: String) {
        val countMap = AchBehaviorStore.cache
        achData?.forEach { it ->
            it.achievements.forEach { achBean ->
                if (achType == buildKey(achBean)) {
                    val taskCount = countMap[achType]
                    achBean.completeCount = taskCount?.count ?: 0
                    achBean.stages?.forEach { stage ->
                        if (achBean.completeCount >= stage.count!!) {
                            // An empty reachTime counts as not yet reached. Stages already stamped
                            // are skipped, so each stage is logged and announced once.
                            if (stage.reachTime.isNullOrEmpty()) {
                                val tracker = AnalyticsTracker
                                val bundle = Bundle().apply {
                                    putString("type", achType)
                                    putString("category", achBean.category)
                                    putInt("ach_target", stage.count!!)
                                }
                                tracker.logEvent(bundle, "ach_achieved")
                                val now = System.currentTimeMillis().toString()
                                stage.reachTime = now
                                val reachAch = "reach_ach_ids_time"
                                // Created with an empty ArrayMap on first use, so reachAchInfo
                                // below is non-null for entries made here.
                                val behaviorData = countMap.getOrPut(reachAch) {
                                    UserAchBehaviorEntity(reachAch, 0, null, 0, null, ArrayMap())
                                }
                                val infoMap = behaviorData.reachAchInfo!!
                                infoMap[stage.id] = now
                                // Persists the whole entry, which holds every stage's reach time,
                                // once per newly reached stage.
                                AchBehaviorStore.saveBehavior(behaviorData)
                                // The home screen announces the newly reached stage.
                                EventBus.getDefault().post(AchRefreshEvent())
                            }
                        }
                    }
                }
            }
        }
    }
}
