/*
 * Handles removal of the share dialog's watermark. It hides the remove button, marks the dialog
 * and the shared companion flag, deletes any video already exported for the image on the IO
 * dispatcher, and shows a confirmation toast.
 */
package app.finish

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.coloring2.ColorFlowFiles
import happy.color.number.zen.coloring.paint.art.R

class RemoveWatermarkAction(private val dialog: ShareDialog) : () -> Unit {

    override fun invoke() {
        dialog.binding.ivRemoveWatermark.visibility = View.GONE
        dialog.watermarkRemoved = true
        // The companion flag is shared across dialog instances, so it is cleared as well as the
        // instance flag.
        ShareDialog.watermarkShown = false
        dialog.activity4.lifecycleScope.launch(Dispatchers.IO) {
            val videoFile = ColorFlowFiles.videoFile(dialog.imagePath)
            if (videoFile.exists()) {
                videoFile.delete()
            }
        }
        Toast.makeText(
            dialog.activity,
            dialog.activity.getString(R.string.watermark_removed),
            Toast.LENGTH_SHORT
        ).show()
    }
}
