/*
 * Updates one detail-list row when a GalleryEvent reports new progress for an image. The thumb
 * points to the saved file when progress is above 0, or back to the remote thumbnail otherwise.
 * The row is then rebound and the count text is refreshed.
 */
package app.collection

import androidx.lifecycle.Observer
import app.coloring2.ColorFlowFiles
import app.event.GalleryEvent
import com.welmero.newcolor.ui.collection.CollectionDetailActivity

class ThumbProgressObserver(private val activity: CollectionDetailActivity) : Observer<GalleryEvent> {

    override fun onChanged(event: GalleryEvent) {
        activity.apply {
            for ((index, it) in adapter.items.withIndex()) {
                if (it.id == event.id) {
                    if (event.progress > 0) {
                        it.showThumb = ColorFlowFiles.thumbFile(event.id).absolutePath
                    } else {
                        it.showThumb = it.thumbnail
                    }
                    it.progress = event.progress
                    adapter.notifyItemChanged(index)
                    // Only the first item with a matching id is updated. updateCountText still
                    // runs when no item matches.
                    break
                }
            }
            updateCountText()
        }
    }

}
