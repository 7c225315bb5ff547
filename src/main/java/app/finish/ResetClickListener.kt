/*
 * When reset is confirmed, deletes the image's thumbnail on an IO coroutine, clears the progress
 * and colored-number lists of the sheet's imageDetail and saves it. On the main thread it then
 * dismisses the sheet, waits 300 ms, posts a gallery_restart event and hands the thumbnail to the
 * callback. DeleteImageCoroutine is started in SyncManager's scope either way.
 */
package app.finish

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.coloring.SharedEventSource
import app.coloring2.ColorFlowFiles
import app.dialog.ConfirmDialog
import app.event.GalleryEvent
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync.DeleteImageCoroutine
import sync.SyncManager

class ResetClickListener(val dialog: BottomSheetFragment) : ConfirmDialog.ConfirmListener {

    override fun onClick() {
        dialog.dismissed = true

        dialog.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ResetTask.run(dialog)
        }
    }
    object ResetTask {
        suspend fun run(dialog: BottomSheetFragment) {
            ColorFlowFiles.thumbFile(dialog.imageId).delete()
            // With no imageDetail, the database update, the event and the callback are all
            // skipped, but the thumbnail is still deleted and the sync job still runs.
            dialog.imageDetail?.let { oldDetail ->
                oldDetail.progress = 0f
                oldDetail.u_time = System.currentTimeMillis()
                oldDetail.coloredNumbers = ArrayList()
                oldDetail.completeNum = ArrayList()

                AppDatabase2.getInstance().getDatabase().imgDetailDao().update(oldDetail)

                withContext(Dispatchers.Main) {
                    ResetUpdateTask.run(dialog, oldDetail)
                }
            }
            val id = dialog.imageId
            SyncManager.viewModelScope.launch(Dispatchers.IO) {
                DeleteImageCoroutine.run(imageId = id)
            }
        }

        object ResetUpdateTask {
            suspend fun run(dialog: BottomSheetFragment, oldDetail: ImgDetailEntity) {
                dialog.dismiss()
                // The delay runs after dismiss and before the event, so the event is posted 300 ms
                // after the sheet is dismissed; delay suspends without blocking the main thread.
                withContext(Dispatchers.Default) {
                    ResetDelayTask.run()
                }
                SharedEventSource.instance.liveData.postValue(GalleryEvent(dialog.imageId, 0f, "gallery_restart"))
                dialog.callback?.onResult(oldDetail.thumbnail ?: "")

            }

            object ResetDelayTask {
                suspend fun run() {
                    delay(300)
                }
            }
        }
    }

}
