package app.collection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseColorAdapter
import app.adapter.holder.SignInViewHolder
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.CollectionBean
import happy.color.number.zen.coloring.paint.art.R

/**
 * Binds each collection entry to an item_collection row showing its thumbnail, name, image count
 * and lock badge.
 */
class CollectionAdapter : BaseColorAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return SignInViewHolder(R.layout.item_collection, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any?, i: Int) {
        // Every holder comes from onCreateViewHolder as a SignInViewHolder, so this cast holds for
        // every row.
        @Suppress("NAME_SHADOWING") val holder = holder as SignInViewHolder
        val item = data as CollectionBean?
        val imageView = holder.getView(R.id.iv_thumb) as ImageView
        val title = holder.getView(R.id.tv_title) as TextView
        val subTitle = holder.getView(R.id.tv_count) as TextView
        val ivLock = holder.getView(R.id.iv_lock)
        Glide.with(context).load(item?.resource).into(imageView)
        title.text = item?.name ?: ""
        subTitle.text = (item?.images?.size).toString()
        // The lock is shown only for sign-in collections that are still locked
        if (item != null && item.checkin_unlock && !item.isUnlocked) {
            ivLock.visibility = View.VISIBLE
        } else {
            // Rows are recycled, so the lock must be hidden here too, or a row could keep a
            // previous entry's badge.
            ivLock.visibility = View.GONE
        }

    }

}
