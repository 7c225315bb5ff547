/*
 * RecyclerView adapter for LibraryBean items. Each row loads the item's thumbnail into an image
 * view with Glide and keeps a placeholder view visible until HidePlaceholderListener hides it when
 * the image is ready.
 */
package app.finish

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.LibraryBean
import happy.color.number.zen.coloring.paint.art.R
import com.bumptech.glide.signature.ObjectKey

class RecommendAdapter : BaseQuickAdapter<LibraryBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_recommend_image, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LibraryBean?) {
        val imageView = holder.getView<ImageView>(R.id.iv)
        val placeholder = holder.getView<ImageView>(R.id.iv_placeHolder)
        // The placeholder is made visible on every bind because a recycled holder may still have
        // it hidden from the previous item. A null item leaves whatever image the recycled view
        // already held.
        placeholder.visibility = View.VISIBLE
        if (item != null) {
            val context = this.context
            // The ObjectKey signature on progress makes Glide treat a new progress value as a new
            // cache entry, so the thumbnail reloads even when its URL is unchanged.
            Glide.with(context)
                .load(item.thumbnail)
                .signature(ObjectKey(item.progress))
                .listener(HidePlaceholderListener(placeholder))
                .into(imageView)
        }
    }
}
