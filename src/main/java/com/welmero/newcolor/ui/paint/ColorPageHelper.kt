package com.welmero.newcolor.ui.paint

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracker.ColorPageTracker

class ColorPageHelper {

    companion object {
        /**
         * This lives in the companion, so it is shared by all callers. Any two calls within 300 ms
         * drop the second, whichever page each one targets.
         */
        private var lastClickTime: Long = 0

        /**
         * @param skipLoading 传 true 可跳过加载弹窗直接跳转
         */
        fun startColorPage(
            activity: FragmentActivity,
            progress: Float,
            id: String,
            zipResource: String,
            title: String?,
            description: String?,
            position: Int,
            pageName: String?,
            timestamp: Long,
            tagList: List<String>?,
            skipLoading: Boolean = false,
            sourceTag: String? = null,
            remoteSource: String = "",
            premium: Boolean = false,
            autoStart: Boolean = false,
            categoryKey: String = "",
            isReward: Boolean = false,
        ) {
            //防抖检查
            val currentTime = System.currentTimeMillis()
            // Example: the last accepted call was at 1000 ms and this one is at 1250 ms. 250 <
            // 300, so it returns without opening anything.
            if (currentTime - lastClickTime < 300) {
                return
            }
            // Set only for calls that pass the check, so a burst of taps is timed from the first
            // accepted tap.
            lastClickTime = currentTime
            // Only pages with progress above 0 go through the dialog. Progress 0, or skipLoading
            // set to true, opens the page directly.
            if (progress > 0.0f && !skipLoading) {
                val owner=activity.lifecycleScope
                // Launched in the activity's lifecycleScope, so the work is cancelled if the
                // activity is destroyed before the dialog shows.
                owner.launch(Dispatchers.IO) {
                    StartColorPageContinuation.start(
                        id,
                        activity,
                        progress,
                        pageName,
                        activity,
                        title,
                        zipResource,
                        tagList,
                        description,
                        position,
                        timestamp,
                        sourceTag,
                        remoteSource,
                        premium,
                        autoStart,
                        categoryKey,
                        isReward
                    )
                }
            } else {
                // On the direct path the tracker is notified before launch, the same order the
                // dialog listener uses.
                ColorPageTracker.getInstance().onStartColorPage()
                ColorActivity.Launcher.start(
                    activity,
                    id,
                    zipResource,
                    tagList,
                    pageName,
                    title ?: "",
                    description,
                    position,
                    progress,
                    timestamp,
                    sourceTag,
                    remoteSource,
                    premium,
                    autoStart,
                    categoryKey,
                    isReward
                )
            }

        }

    }

}
