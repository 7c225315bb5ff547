/*
 * Handles taps on a collection detail list. It reads the tapped LibraryBean from the activity's
 * adapter, turns its date string into a publish time, and opens the coloring page through
 * ColorPageHelper with the source "collection" and the activity's collectionId.
 */
package app.collection

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.LibraryBean
import app.device.DateFormatUtils
import com.welmero.newcolor.ui.collection.CollectionDetailActivity
import com.welmero.newcolor.ui.paint.ColorPageHelper

class CollectionItemListener(private val activity: CollectionDetailActivity) : BaseQuickAdapter.OnItemClickListener<LibraryBean> {

    override fun onClick(baseAdapter: BaseQuickAdapter<LibraryBean, *>, view: View, position: Int) {
        activity.apply {
            // position indexes the activity's adapter, not the baseAdapter passed in, so both must
            // hold the same list.
            val item = adapter.items[position]
            var publishTime = 0L
            if (!TextUtils.isEmpty(item.date)) {
                // publishTime stays 0 when date is null or empty.
                publishTime = DateFormatUtils.parseDate(item.date)
            }
            ColorPageHelper.start(this, item.progress, item.id, item.resource, item.showThumb, item.finished, item.type, "collection", publishTime, item.categories, collectionId = collectionId, newSkeleton = item.newSkeleton)
        }
    }

}
