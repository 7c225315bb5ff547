/*
 * Saves a bitmap to the gallery off the main thread, choosing the method by Android version. Above
 * P it writes through MediaStore. Otherwise it writes a PNG file into the given directory and asks
 * the media scanner to index it. Both paths run on Dispatchers.IO and report back through
 * onSuccess or onFailure. run() starts the work and returns at once.
 */
package app.coloring2

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveBitmapToGalleryCoroutine(
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val directory: String,
    private val fileName: String,
    private val bitmap: Bitmap,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) {
    fun run() {
        // The newer path is launched in the activity's lifecycleScope, so it is cancelled along
        // with the activity, while the older path uses the supplied scope.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SaveBitmapToMediaStoreCoroutine(
                        bitmap,
                        activity,
                        fileName,
                        directory,
                        onFailure,
                        onSuccess
                ).run()
            }
        } else {
            scope.launch(Dispatchers.IO) {
                SaveBitmapToFileCoroutine(
                        bitmap,
                        activity,
                        directory,
                        fileName,
                        onFailure,
                        onSuccess
                ).run()
            }
        }
    }

    /**
     * Saves the bitmap as a PNG file through java.io.File and lets the media scanner pick it up.
     */
    private class SaveBitmapToFileCoroutine(
        private val bitmap: Bitmap,
        private val activity: FragmentActivity,
        private val directory: String,
        private val fileName: String,
        private val onFailure: () -> Unit,
        private val onSuccess: () -> Unit
    ) {
        suspend fun run() {
            try {
                val file = File(directory)
                file.absolutePath
                val exists = file.exists()
                // Work goes ahead only when the directory already exists or can be created;
                // otherwise, including when a plain file has that name and mkdirs fails, onFailure
                // runs.
                if (exists && file.isDirectory || file.mkdirs()) {
                    // createTempFile inserts a generated part between fileName and ".png", so
                    // repeated saves do not overwrite each other. It throws for a prefix shorter
                    // than three characters, and the catch below turns that into onFailure.
                    val tempFile = File.createTempFile(fileName, ".png", file)
                    val out = FileOutputStream(tempFile)
                    // The quality value has no effect on lossless PNG output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    out.close()
                    // No scan callback is given, so onSuccess does not wait for indexing to
                    // finish.
                    MediaScannerConnection.scanFile(
                            activity.applicationContext, arrayOf(tempFile.absolutePath), null, null
                    )
                    // Callbacks are switched to the main thread so they can touch the UI.
                    withContext(Dispatchers.Main) {
                        onSuccess()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFailure()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
        }
    }
}
