/*
 * Logs an image_click event, then opens the tapped library picture on the colouring screen. The
 * picture's stored fields are passed along, and the "library" source tag is added.
 */
package app.home

import android.text.TextUtils
import android.view.View
import app.coloring2.AnalyticsTracker
import app.device.DateFormatUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.LibraryBean
import com.welmero.newcolor.ui.home.ImageListFragment
import com.welmero.newcolor.ui.paint.ColorPageHelper

/**
 * A tap on a library picture opens it for colouring (the job of MultiCallbackDispatcher's kind 0).
 */
class LibraryContentListener(val fragment: ImageListFragment) : BaseQuickAdapter.OnItemClickListener<LibraryBean> {

    override fun onClick(adapter: BaseQuickAdapter<LibraryBean, *>, view: View, position: Int) {
        AnalyticsTracker.logSimpleEvent("image_click")

        // The item is read from the fragment's content adapter at the tapped position, not from
        // the adapter passed in.
        val data = fragment.contentAdapter.items[position]
        // An empty date string gives 0 instead of being parsed.
        val date = if (TextUtils.isEmpty(data.date)) 0L else DateFormatUtils.parseDate(data.date)

        val activity = fragment.activity
        // Without an attached activity, the tap only logs the event.
        if (activity != null) {
            // The arguments are positional, so their order must match the parameters of
            // ColorPageHelper.start.
            ColorPageHelper.start(
                activity,
                data.progress,
                data.id,
                data.resource,
                data.showThumb,
                data.finished,
                data.type,
                "library",
                date,
                data.categories,
                false,
                null,
                data.source,
                data.isNew,
                data.isDefaultCategory,
                data.categoryKey,
                data.newSkeleton,
            )
        }
    }
}
