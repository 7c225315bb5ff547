package app.finish

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.LibraryBean

/**
 * A tap on a recommended picture opens it on the paint screen (the job of the merged lambda the
 * result screen set as the adapter's item click). The blank entries that hold the grid until the
 * list arrives have no id and open nothing.
 */
internal class RecommendClickListener(private val fragment: ColorDetailFragment) :
    BaseQuickAdapter.OnItemClickListener<LibraryBean> {
    override fun onClick(adapter: BaseQuickAdapter<LibraryBean, *>, view: View, position: Int) {
        // position indexes the adapter's current items, so it must match the list on screen.
        val bean = adapter.items[position]
        // Without an activity, the tap does nothing.
        val activity = fragment.activity ?: return
        if (bean.id.isEmpty()) return
        fragment.openPaint(activity, bean)
    }
}
