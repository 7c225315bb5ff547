package app.events

import android.view.View
import app.coloring2.AnalyticsTracker
import com.welmero.newcolor.ui.paint.ColorPageHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.GalleryEntity

/**
 * A tap on a picture of the mine tab opens it for colouring; owner is the MineFragment (the
 * ad-SDK callbacks R8 had merged into this class are cut).
 */
class GalleryClickHandler(val owner: Any, val kind: Int) :
    BaseQuickAdapter.OnItemClickListener<GalleryEntity> {

    override fun onClick(adapter: BaseQuickAdapter<GalleryEntity, *>, view: View, position: Int) {
        val fragment = owner as MineFragment
        AnalyticsTracker.logSimpleEvent("image_click")
        val item = fragment.adapter.items[position]
        val entity = item.imgEntity
        val activity = fragment.activity
        // The click is logged even when the fragment is detached and nothing opens.
        if (activity != null) {
            // Thumb path falls back from showThumb to thumbnail, then to ""; the completed URL
            // falls back to thumbnail.
            ColorPageHelper.start(
                activity,
                entity.progress,
                entity.id,
                entity.zipUrl,
                item.showThumb ?: entity.thumbnail ?: "",
                entity.compete_url ?: entity.thumbnail ?: "",
                entity.color_type.toInt(),
                "mine",
                entity.c_time,
                entity.categories,
                false,
                null,
                null,
                false,
                false,
                null,
                entity.newSkeleton == 1
            )
        }
    }
}
