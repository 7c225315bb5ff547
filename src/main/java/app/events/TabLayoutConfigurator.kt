package app.events

import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.coloring2.ColorFlowFiles
import b0.t_2
import com.welmero.newcolor.bean.GalleryEntity
import com.welmero.newcolor.db.AppDatabase2
import java.io.File
import kotlinx.coroutines.withContext

class TabLayoutConfigurator(
    val fragment: MineFragment,
    val boldTypeface: Typeface,
    val regularTypeface: Typeface
) : (t_2) -> Unit {

    override fun invoke(config: t_2) {
        // Every tab selection reloads the full list from the database.
        config.e = { fromIndex, selectIndexList, reselect, fromUser ->
            // Any tab other than index 0 shows the completed images
            val showCompleted = selectIndexList[0] != 0
            fragment.showCompleted = showCompleted
            val f = fragment
            f.lifecycleScope.h {
                // The query and file checks run inside this context switch; the adapter update
                // happens after it returns.
                val entities = withContext(zh.v0_2.b) {
                    val list = if (showCompleted) {
                        AppDatabase2.getInstance().getDatabase().imgDetailDao().getCompletedList()
                    } else {
                        AppDatabase2.getInstance().getDatabase().imgDetailDao().getDownloadingList()
                    }
                    // A null DAO result becomes an empty list, clearing the adapter.
                    val result = list?.mapTo(ArrayList()) { entity ->
                        GalleryEntity(imgEntity = entity).apply {
                            // Completed images use the local thumb file, then the "colored" part
                            // file, then compete_url.
                            showThumb = if (showCompleted) {
                                val file = ColorFlowFiles.thumbFile(entity.id)
                                if (file.exists()) file.absolutePath else {
                                    val partFile = ColorFlowFiles.partFile(entity.id, "colored")
                                    if (partFile.exists()) partFile.absolutePath else entity.compete_url
                                }
                            } else if (entity.progress <= 0.0f) {
                                entity.thumbnail
                            } else {
                                // In progress: local thumb if present, else thumbnail; progress <=
                                // 0 skips the disk check.
                                val thumbFile = ColorFlowFiles.thumbFile(entity.id)
                                if (File(thumbFile.absolutePath).exists()) thumbFile.absolutePath else entity.thumbnail
                            }
                        }
                    } ?: ArrayList()
                    result
                }
                f.adapter.updateData(entities)
                MineFragment.updateEmptyState(f)
            }
        }
        config.c_4 = { itemView, position, isSelected ->
            val textView = itemView as TextView
            if (position == 1) {
                // Position 1 holds the completed count; every other position is treated as
                // in-progress.
                fragment.completedCountView = textView
            } else {
                fragment.inProgressCountView = textView
            }
            textView.typeface = if (isSelected) boldTypeface else regularTypeface
        }
        config.d_4 = { _, _, _, _ -> }
    }
}
