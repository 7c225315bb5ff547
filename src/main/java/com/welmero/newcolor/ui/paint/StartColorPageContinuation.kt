/*
 * Shows a preview bottom sheet for an artwork and opens ColorActivity once the sheet calls back.
 * start reads the stored detail for the id on the calling dispatcher, then switches to the main
 * thread. There it builds the sheet, attaches a listener that holds every launch argument, and
 * shows it. On either callback the listener records the start with ColorPageTracker and then
 * launches. On dismissal it uses the stored title, and on a result it uses the title that the
 * sheet supplies.
 */
package com.welmero.newcolor.ui.paint

import androidx.fragment.app.FragmentActivity
import com.welmero.newcolor.db.AppDatabase2
import app.finish.BottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracker.ColorPageTracker

internal object StartColorPageContinuation {

    /**
     * Both activity parameters receive the same activity from ColorPageHelper. title carries the
     * thumb value and pageName carries the source. The arguments keep the order used by
     * ColorActivity.Launcher, so they can be forwarded unchanged.
     */
    suspend fun start(
        id: String,
        activity: FragmentActivity,
        progress: Float,
        pageName: String?,
        activity1: FragmentActivity,
        title: String?,
        zipResource: String,
        tagList: List<String>?,
        description: String?,
        position: Int,
        timestamp: Long,
        sourceTag: String?,
        remoteSource: String,
        premium: Boolean,
        autoStart: Boolean,
        categoryKey: String,
        isReward: Boolean
    ) {

        // This runs on the caller's dispatcher, which is IO when called from ColorPageHelper, and
        // the result is handed to the sheet unchanged.
        val postDetail = AppDatabase2.getInstance().getDatabase().imgDetailDao().getById(id)

        // Views must be created and shown on the main thread, so the sheet is built here.
        withContext(Dispatchers.Main) {
            // The third argument is true for any progress other than exactly 100.0f: 37.5f gives
            // true, while 100.0f gives false.
            val dialog =
                BottomSheetFragment(activity, id, progress != 100.0f, pageName, postDetail)
            // The callback is attached before show, so it is in place whenever the sheet reports
            // back.
            dialog.callback = (
                ColorLoadingDialogListener(
                    activity1,
                    title,
                    id,
                    zipResource,
                    tagList,
                    pageName,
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
            )
            dialog.show()
        }
    }

    /**
     * Keeps a copy of every launch argument so it can start ColorActivity later, after the sheet
     * has been shown and closed.
     */
    private class ColorLoadingDialogListener(
        private val activity: FragmentActivity?,
        private val title: String?,
        private val id: String,
        private val zipResource: String,
        private val tagList: List<String>?,
        private val pageName: String?,
        private val description: String?,
        private val position: Int,
        private val progress: Float,
        private val timestamp: Long,
        private val sourceTag: String?,
        private val remoteSource: String,
        private val premium: Boolean,
        private val autoStart: Boolean,
        private val categoryKey: String,
        private val isReward: Boolean,
    ) : BottomSheetFragment.PreviewDialogCallback {

        /**
         * Continue. Does nothing when the activity is null. Otherwise it records the start first, then
         * launches with a null title passed as "".
         */
        override fun onDismissed() {
            activity?.let {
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

        /**
         * Same as onDismissed (continue), except that on a reset the thumbnail the sheet passes
         * replaces the stored one.
         */
        override fun onResult(newTitle: String) {
            // No empty-string fallback is needed here, because newTitle is non-null.
            activity?.let {
                ColorPageTracker.getInstance().onStartColorPage()
                ColorActivity.Launcher.start(
                    activity,
                    id,
                    zipResource,
                    tagList,
                    pageName,
                    newTitle,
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
