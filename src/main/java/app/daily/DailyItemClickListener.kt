/*
 * Opens the tapped daily picture on the paint screen with the source "daily", logging every tap
 * first; rows without a picture, such as the challenge card and the month line, only log.
 */
package app.daily

import android.text.TextUtils
import android.view.View
import app.coloring2.AnalyticsTracker
import app.device.DateFormatUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.DailyUiBean
import com.welmero.newcolor.ui.paint.ColorPageHelper

/**
 * A tap on a daily picture opens it for colouring (the job of ImageClickListener's DailyFragment
 * branch).
 */
internal class DailyItemClickListener(private val fragment: DailyFragment) : BaseQuickAdapter.OnItemClickListener<DailyUiBean> {
    override fun onClick(adapter: BaseQuickAdapter<DailyUiBean, *>, view: View, position: Int) {
        // This is logged before the null checks, so taps on rows with no picture count too.
        AnalyticsTracker.logSimpleEvent("image_click")
        val libraryBean = fragment.dailyAdapter.items[position].libraryBean
        if (libraryBean != null) {
            val activity = fragment.activity
            // The fragment may already be detached, which leaves no activity to start from.
            if (activity != null) {
                // This stays 0 when the picture has no date; otherwise it is the start of that day
                // in the device's time zone.
                var dateMillis = 0L
                if (!TextUtils.isEmpty(libraryBean.date)) {
                    dateMillis = DateFormatUtils.parseDate(libraryBean.date)
                }
                ColorPageHelper.start(activity, libraryBean.progress, libraryBean.id, libraryBean.resource, libraryBean.showThumb, libraryBean.finished, libraryBean.type, "daily", dateMillis, libraryBean.categories, false, null, null, false, false, null, libraryBean.newSkeleton)
            }
        }
    }
}
