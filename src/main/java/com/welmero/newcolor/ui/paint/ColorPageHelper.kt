/*
 * Opens the coloring page for an artwork, either directly or after a preview bottom sheet. Calls
 * that arrive within 300 ms of the last accepted call are dropped. An accepted call with progress
 * above zero and skipLoading false passes every argument to StartColorPageContinuation on an IO
 * coroutine. Any other accepted call records the start with ColorPageTracker and launches
 * ColorActivity at once.
 */
package com.welmero.newcolor.ui.paint

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracker.ColorPageTracker

class ColorPageHelper {

    companion object {
        /**
         * Time of the last accepted call in milliseconds, kept in the companion so one value is
         * shared by every caller; it starts at 0, so the first call always passes.
         */
        private var lastClickTime: Long = 0

        /**
         * @param skipLoading 传 true 可跳过加载弹窗直接跳转
         */
        fun start(
            activity: FragmentActivity,
            progress: Float,
            id: String,
            resource: String,
            thumb: String?,
            finished: String?,
            type: Int,
            source: String?,
            cTime: Long,
            categories: List<String>?,
            skipLoading: Boolean = false,
            collectionId: String? = null,
            remoteSource: String? = "",
            isNew: Boolean = false,
            isDefaultCategory: Boolean = false,
            categoryKey: String? = "",
            newSkeleton: Boolean = false,
        ) {
            //防抖检查
            val currentTime = System.currentTimeMillis()
            // Example: a call accepted at 1000 and another at 1250 gives 250 < 300, so the second
            // is dropped without updating lastClickTime, and a call at 1300 is accepted.
            if (currentTime - lastClickTime < 300) {
                return
            }
            lastClickTime = currentTime
            // A progress of 0 or below, or skipLoading true, skips the sheet.
            if (progress > 0.0f && !skipLoading) {
                val owner=activity.lifecycleScope
                // lifecycleScope cancels the coroutine if the activity is destroyed before the
                // sheet appears; IO is used because the continuation first reads the database.
                owner.launch(Dispatchers.IO) {
                    StartColorPageContinuation.start(
                        id,
                        activity,
                        progress,
                        source,
                        activity,
                        thumb,
                        resource,
                        categories,
                        finished,
                        type,
                        cTime,
                        collectionId,
                        remoteSource ?: "",
                        isNew,
                        isDefaultCategory,
                        categoryKey ?: "",
                        newSkeleton
                    )
                }
            } else {
                // Null thumb, remoteSource and categoryKey become empty strings here, as the sheet
                // path also does before it launches.
                ColorPageTracker.getInstance().onStartColorPage()
                ColorActivity.Launcher.start(
                    activity,
                    id,
                    resource,
                    categories,
                    source,
                    thumb ?: "",
                    finished,
                    type,
                    progress,
                    cTime,
                    collectionId,
                    remoteSource ?: "",
                    isNew,
                    isDefaultCategory,
                    categoryKey ?: "",
                    newSkeleton
                )
            }

        }

    }

}
