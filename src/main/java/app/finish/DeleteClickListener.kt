/*
 * When deletion is confirmed, marks the sheet dismissed and, on an IO coroutine in its lifecycle
 * owner's scope, removes the image's project directory and database row. It then switches to the
 * main thread to post a gallery_delete event and dismiss the sheet, and last starts
 * DeleteImageCoroutine in SyncManager's scope.
 */
package app.finish

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.coloring.SharedEventSource
import app.coloring2.ColorFlowFiles
import app.coloring2.FileUtils
import app.dialog.ConfirmDialog
import app.event.GalleryEvent
import com.welmero.newcolor.db.AppDatabase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync.DeleteImageCoroutine
import sync.SyncManager

class DeleteClickListener(val dialog: BottomSheetFragment) : ConfirmDialog.ConfirmListener {

    override fun onClick() {
        dialog.dismissed = true
        dialog.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            DeleteTask.run(dialog)
        }
    }

    object DeleteTask {
        suspend fun run(dialog: BottomSheetFragment) {
            // Local files go first, then the row, and the UI step runs only after both have
            // finished.
            FileUtils.deleteRecursively(ColorFlowFiles.ensureProjectDir(dialog.imageId))
            AppDatabase2.getInstance().getDatabase().imgDetailDao().deleteById(dialog.imageId)
            withContext(Dispatchers.Main) {
                DeleteFinishTask.run(dialog)
            }
            val id = dialog.imageId
            // Launched in SyncManager's scope so the sync delete is not cancelled with the dialog
            // owner's lifecycleScope; the id is read into a local first.
            SyncManager.viewModelScope.launch(Dispatchers.IO) {
                DeleteImageCoroutine.run(imageId = id)
            }
        }

        object DeleteFinishTask {
            fun run(dialog: BottomSheetFragment) {
                SharedEventSource.instance.liveData.postValue(GalleryEvent(dialog.imageId, 0f, "gallery_delete"))
                dialog.dismiss()
            }
        }
    }


}
