/*
 * Handles GalleryEvent updates by finding the first adapter item with the event's id, pointing its
 * thumbnail at the local thumb file when progress is above zero (else back at thumbnail), and
 * storing the new progress. An item at 100 or more is removed when the fragment hides completed
 * images; otherwise its row is redrawn.
 */
package app.home

import androidx.lifecycle.Observer
import app.coloring2.ColorFlowFiles
import app.event.GalleryEvent
import com.welmero.newcolor.ui.home.ImageListFragment

/**
 * Updates the list item whose image progress changed and refreshes the adapter.
 */
class LibraryProgressObserver(
    val fragment: ImageListFragment,
) : Observer<GalleryEvent> {

    override fun onChanged(event: GalleryEvent) {
        val items = fragment.contentAdapter.items
        for ((index, data) in items.withIndex()) {
            if (data.id == event.id) {
                if (event.progress > 0f) {
                    data.showThumb = ColorFlowFiles.thumbFile(event.id).absolutePath
                } else {
                    data.showThumb = data.thumbnail
                }
                data.progress = event.progress
                if (!fragment.showCompletedStatus &&
                    data.progress >= 100f
                ) {
                    fragment.contentAdapter.removeAt(index)
                } else {
                    fragment.contentAdapter.notifyItemChanged(index)
                }
                // Stops after the first match, so a later item with the same id is left unchanged.
                return
            }
        }
    }
}
