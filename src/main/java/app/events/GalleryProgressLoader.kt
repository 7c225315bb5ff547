/*
 * Reads the mine tab's pictures, either finished or in progress, from the picture table off the
 * main thread. It pairs each one with the image to show and gives the list to the fragment's
 * adapter, then refreshes the empty state.
 */
package app.events

import app.coloring2.ColorFlowFiles
import com.welmero.newcolor.bean.GalleryEntity
import com.welmero.newcolor.db.AppDatabase2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the mine tab's list, the finished pictures or those in progress, from the database into
 * its adapter (moved here from TabLayoutConfigurator's tab callback, which calls it, as does a
 * login).
 */
suspend fun loadGalleryProgress(fragment: MineFragment, showCompleted: Boolean) {
    val f = fragment
    // The query and file checks run on the IO dispatcher, and withContext resumes on the caller's
    // context, so the adapter is fed there.
    val entities = withContext(Dispatchers.IO) {
        val list = if (showCompleted) {
            AppDatabase2.getInstance().getDatabase().imgDetailDao().getCompletedList()
        } else {
            AppDatabase2.getInstance().getDatabase().imgDetailDao().getDownloadingList()
        }
        // A null list from the query becomes an empty one, so the adapter still gets a list.
        val result = list?.mapTo(ArrayList()) { entity ->
            GalleryEntity(imgEntity = entity).apply {
                // A finished picture uses the local thumbnail first, then the "colored" part file,
                // and last the entity's compete_url.
                showThumb = if (showCompleted) {
                    val file = ColorFlowFiles.thumbFile(entity.id)
                    if (file.exists()) file.absolutePath else {
                        val partFile = ColorFlowFiles.partFile(entity.id, "colored")
                        if (partFile.exists()) partFile.absolutePath else entity.compete_url
                    }
                } else if (entity.progress <= 0.0f) {
                    entity.thumbnail
                } else {
                    val thumbFile = ColorFlowFiles.thumbFile(entity.id)
                    if (File(thumbFile.absolutePath).exists()) thumbFile.absolutePath else entity.thumbnail
                }
            }
        } ?: ArrayList()
        result
    }
    f.adapter.submitList(entities)
    f.updateEmptyState()
}
