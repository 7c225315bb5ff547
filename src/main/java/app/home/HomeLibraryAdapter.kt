/*
 * Binds LibraryBean items to the item_home_image layout: a special badge, completed and new marks,
 * a nickname label shown only in debug, and a thumbnail that Glide loads into the image view.
 * Every bind makes the placeholder visible again, and HideOnLoadFailListener hides it only when
 * the thumbnail is ready, so a recycled row starts covered. The Glide signature is the item's
 * progress, so a changed progress gives a new cache key and the thumbnail is loaded again instead
 * of coming from the cache.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.debug.DebugConfig
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welmero.newcolor.bean.LibraryBean
import happy.color.number.zen.coloring.paint.art.R

/**
 * Adapter for the Home screen image items.
 */
class HomeLibraryAdapter : BaseQuickAdapter<LibraryBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_image, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LibraryBean?) {
        val viewHolder = holder
        val bean = item
        val iv = viewHolder.getView<ImageView>(R.id.iv)
        val iv_new = viewHolder.getView<ImageView>(R.id.iv_new)
        val iv_special = viewHolder.getView<ImageView>(R.id.iv_special)
        val iv_completed = viewHolder.getView<View>(R.id.iv_completed)
        val iv_placeHolder = viewHolder.getView<ImageView>(R.id.iv_placeHolder)
        val tvId = viewHolder.getView<TextView>(R.id.tv_id)
        // type is compared as text, so any type whose string form is "2" shows the badge; a null
        // item yields "null" and hides it.
        if ("2" == bean?.type.toString()) {
            iv_special.visibility = View.VISIBLE
        } else {
            iv_special.visibility = View.GONE
        }
        iv_placeHolder.visibility = View.VISIBLE
        // With a null item, only the special badge and placeholder are updated; the other views
        // keep what the recycled row last showed.
        if (bean != null) {
            bean.progress.toString()
            iv_new.visibility = View.GONE
            // Completion takes priority: at exactly 100 the completed mark shows and the new badge
            // stays hidden whatever isNew is.
            if (bean.progress == 100f) {
                iv_completed.visibility = View.VISIBLE
            } else {
                iv_completed.visibility = View.GONE
                if (bean.isNew) {
                    iv_new.visibility = View.VISIBLE
                } else {
                    iv_new.visibility = View.GONE
                }
            }
            // The nickname label needs both DebugConfig.enabled and a non-empty nickname; in every
            // other case it is hidden.
            if (DebugConfig.enabled) {
                val nickname = bean.nickname
                if (!nickname.isNullOrEmpty()) {
                    tvId.text = bean.nickname
                    tvId.visibility = View.VISIBLE
                } else {
                    tvId.visibility = View.GONE
                }
            } else {
                tvId.visibility = View.GONE
            }

            val context = this.context
            val signature = ObjectKey(bean.progress)
            // Thumbnails whose path starts with "http" in any case are disk-cached with ALL; local
            // file paths, such as the thumb files set by LibraryProgressObserver, or a null
            // showThumb get NONE.
            val diskCacheStrategy: DiskCacheStrategy =
                (bean.showThumb ?: "").let {
                    if (it.startsWith("http", ignoreCase = true)) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE
                }
            Glide.with(context)
                .load(bean.showThumb)
                .diskCacheStrategy(diskCacheStrategy)
                .signature(signature)
                .listener(HideOnLoadFailListener(iv_placeHolder))
                .into(iv)
        }
    }
}
