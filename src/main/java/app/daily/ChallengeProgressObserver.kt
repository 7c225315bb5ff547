/*
 * Applies gallery progress events to the daily challenge image list. Each row whose LibraryBean id
 * matches gets the new progress and a thumbnail chosen by that progress, and is then redrawn.
 */
package app.daily

import androidx.lifecycle.Observer
import com.welmero.newcolor.ui.daily.DailyChallengeImageActivity
import com.welmero.newcolor.bean.ChallengeImageBean
import app.coloring2.ColorFlowFiles
import app.event.GalleryEvent

class ChallengeProgressObserver(private val activity: DailyChallengeImageActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val e = value as GalleryEvent
        val items = activity.imageAdapter.items
        val size = items.size
        var index = 0
        // Every row is scanned without stopping at the first match, and rows without a LibraryBean
        // are skipped.
        while (index < size) {
            val imageBean = items[index] as ChallengeImageBean
            val libraryBean = imageBean.libraryBean
            if (libraryBean != null && libraryBean.id == e.id) {
                libraryBean.progress = e.progress
                // Progress above zero switches the thumbnail to the saved coloring file; zero or
                // less restores the original thumbnail.
                if (e.progress > 0.0f) {
                    libraryBean.showThumb = ColorFlowFiles.thumbFile(e.id).absolutePath
                } else {
                    libraryBean.showThumb = libraryBean.thumbnail
                }
                activity.imageAdapter.notifyItemChanged(index)
            }
            index++
        }
    }
}
