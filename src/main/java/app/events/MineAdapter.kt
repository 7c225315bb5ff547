package app.events

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welmero.newcolor.bean.GalleryEntity
import happy.color.number.zen.coloring.paint.art.R

/** The mine tab's grid (item_gallery): each picture's thumbnail and its progress in percent. */
class MineAdapter : BaseQuickAdapter<GalleryEntity, QuickViewHolder>() {
    /**
     * Every item uses item_gallery; viewType is not read.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_gallery, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GalleryEntity?) {
        // A null item binds nothing and leaves the holder's previous views.
        item ?: return
        val progress = item.imgEntity.progress
        // toInt truncates, so a progress of 99.9 shows as 99%.
        holder.getView<TextView>(R.id.tv_progress).text = "${progress.toInt()}%"
        // Keyed on progress, so new progress does not reuse the cached thumbnail.
        Glide.with(context).load(item.showThumb).signature(ObjectKey(progress))
            .into(holder.getView<ImageView>(R.id.iv))
    }
}
