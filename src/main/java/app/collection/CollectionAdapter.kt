/*
 * Binds each CollectionBean to an item_collection row: a thumbnail loaded with Glide from
 * resource, the name, the number of images, and a lock icon. A null bean leaves the title empty
 * and hides the lock.
 */
package app.collection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.CollectionBean
import happy.color.number.zen.coloring.paint.art.R

class CollectionAdapter : BaseQuickAdapter<CollectionBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_collection, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, i: Int, data: CollectionBean?) {
        val item = data
        val imageView = holder.getView<ImageView>(R.id.iv_thumb)
        val title = holder.getView<TextView>(R.id.tv_title)
        val subTitle = holder.getView<TextView>(R.id.tv_count)
        val ivLock = holder.getView<View>(R.id.iv_lock)
        Glide.with(context).load(item?.resource).into(imageView)
        title.text = item?.name ?: ""
        subTitle.text = (item?.images?.size).toString()
        // The lock is shown only for sign-in collections that are still locked
        if (item != null && item.checkin_unlock && !item.isUnlocked) {
            ivLock.visibility = View.VISIBLE
        } else {
            // The else branch is needed because recycled holders keep the visibility set by an
            // earlier bind. GONE rather than INVISIBLE also frees the icon's space.
            ivLock.visibility = View.GONE
        }

    }

}
