/*
 * Saves the share dialog's bitmap to the public Pictures directory off the main thread. run
 * switches to Dispatchers.Default and hands the work to SaveImageWorker, which watermarks the
 * image unless told not to, then starts a gallery save in the activity's lifecycle scope with a
 * toast for success or error.
 */
package app.finish

import android.graphics.Bitmap
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.coloring2.AnalyticsTracker
import app.coloring2.SaveBitmapToGalleryCoroutine
import app.coloring2.WatermarkUtil
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageTask(
    private val dialog: ShareDialog
) {
    suspend fun run() = withContext(Dispatchers.Default) {
        SaveImageWorker(dialog).run()
    }

    class SaveImageWorker(private val dialog: ShareDialog) {
        fun run() {
            val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

            // Without a bitmap there is nothing to save, so the worker returns silently.
            val origin = dialog.bitmap ?: return

            // The watermark is skipped only when the dialog reports it removed.
            val bm: Bitmap? = if (dialog.watermarkRemoved) {
                origin
            } else {
                WatermarkUtil.addWatermark(dialog.activity, origin)
            }

            val success = {
                AnalyticsTracker.logImageEvent("image_save", dialog.imagePath, dialog.sourceId)
                Toast.makeText(dialog.context, dialog.context.getString(R.string.saved), Toast.LENGTH_LONG).show()
            }

            // If addWatermark yields null, no save starts and no toast appears.
            if (bm == null) return
            SaveBitmapToGalleryCoroutine(
                dialog.activity.lifecycleScope,
                dialog.activity,
                root,
                "color-flow-share",
                bm,
                {
                    Toast.makeText(dialog.context, dialog.context.getString(R.string.error), Toast.LENGTH_LONG).show()
                },
                success
            ).run()
        }
    }
}
