package app.events

import android.view.View
import app.coloring2.AnalyticsTracker
import com.welmero.newcolor.ui.paint.ColorPageHelper
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import z1.d_2

/**
 * Each entry point casts owner to a different type, so owner must match the interface being
 * called.
 */
class GalleryClickHandler(val owner: Any, val kind: Int) :
    d_2.a_2,
    LazyValue<Any?>,
    ListenerSet.Event<Player.Listener> {

    override fun a(adapter: d_2<*, *, *>, view: View, position: Int) {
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

    override fun invoke(listener: Player.Listener) {
        SimpleBasePlayer.c(owner as SimpleBasePlayer.State, listener)
    }

    // kind selects which lazy value is produced from owner
    override fun get(): Any = when (kind) {
        // Any kind other than 1 treats owner as a Rendering.Orientation.
        1 -> io.bidmachine.h_2.g(owner as io.bidmachine.h_2)
        else -> io.bidmachine.ads.networks.adaptiverendering.g.a(owner as Rendering.Orientation)
    }
}
