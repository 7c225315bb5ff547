/*
 * Applies a progress event to the grid. If an item with the event's id is listed, its progress and
 * thumbnail are updated and it is moved to the end. Otherwise its record is read from the database
 * on IO and appended only when its completion state matches the fragment's showCompleted. Adapter
 * changes run in the caller's coroutine context; only the database read switches dispatcher.
 */
package app.events

import app.coloring2.ColorFlowFiles
import app.event.GalleryEvent
import com.welmero.newcolor.bean.GalleryEntity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshItem(fragment: MineFragment,event: GalleryEvent) {
    val list = fragment.adapter.items
    // Stays -1 when nothing matches; if several items share the id, each one is updated and the
    // last index is used.
    var findIndex = -1
    list.forEachIndexed { index, galleryEntity ->
        if (galleryEntity.imgEntity.id == event.id) {
            findIndex = index

            // 进度有回滚
            if (galleryEntity.imgEntity.progress > event.progress) {
                galleryEntity.imgEntity.u_time = System.currentTimeMillis()
                galleryEntity.imgEntity.coloredNumbers =
                    ArrayList<Int>()
                galleryEntity.imgEntity.completeNum =
                    ArrayList<Int>()
                galleryEntity.showThumb = galleryEntity.imgEntity.thumbnail
            } else {
                // Positive progress shows the thumbnail file for this id; zero falls back to the
                // original thumbnail.
                if (event.progress > 0F) {
                    galleryEntity.showThumb =
                        ColorFlowFiles.thumbFile(event.id)
                            .getAbsolutePath()
                } else {
                    galleryEntity.showThumb = galleryEntity.imgEntity.thumbnail
                }
            }

            galleryEntity.imgEntity.progress = event.progress
        }
    }

    // 找到已有实体
    if (findIndex >= 0) {
        val entity: GalleryEntity? =
            fragment.adapter.getItem(findIndex)
        // Removing and then re-adding the same entity moves it to the end of the list.
        fragment.adapter.removeAt(findIndex)
        if (entity != null) {
            fragment.adapter.add(entity)
        }

    } else {
        // 找不到补加新实体
        val withContext =
            withContext(Dispatchers.IO) {
                val detailEntity: ImgDetailEntity? =
                    AppDatabase2.getInstance().getDatabase().imgDetailDao().getById(event.id)
                detailEntity
            }
        // Anything below 100 counts as not completed, so 99.5 becomes 0; a missing record also
        // gives 0.
        val progress =
            if ((withContext?.progress ?: 0F) >= 100F) 100F else 0F
        val completed = progress >= 100F
        // Skip records whose state does not match the current tab, for example a completed record
        // while showCompleted is false.
        if (completed && !fragment.showCompleted || !completed && fragment.showCompleted) {
            // 不显示
        } else {
            // 显示
            if (withContext != null) {
                val imgEntity =
                    GalleryEntity(imgEntity = withContext)
                imgEntity.showThumb =
                    if (imgEntity.imgEntity.progress <= 0F) imgEntity.imgEntity.thumbnail else ColorFlowFiles.thumbFile(
                        imgEntity.imgEntity.id
                    )
                        .getAbsolutePath()
                fragment.adapter.add(imgEntity)
                fragment.updateEmptyState()
            }
        }
    }
}
