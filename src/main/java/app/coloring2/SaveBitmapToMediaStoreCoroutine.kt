/*
 * Inserts a new image row into MediaStore under DCIM, using the last folder name of directory. It
 * then writes the bitmap into the stream returned for that row and calls onSuccess on the main
 * thread, while any exception leads to onFailure. The caller uses this class only above Android P.
 */
package app.coloring2

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBitmapToMediaStoreCoroutine(
    private val bitmap: Bitmap,
    private val activity: FragmentActivity,
    private val fileName: String,
    private val directory: String,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        try {
            val currentTime = System.currentTimeMillis()
            // Appending the current milliseconds keeps names distinct; for example, fileName "art"
            // at 1234 ms gives "art1234.png".
            val fileNameToSave = "$fileName$currentTime.png"
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameToSave)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // Keep only the last folder name of the directory, ignoring a trailing slash
            var indexTwo = directory.lastIndexOf("/")
            // For "/sdcard/Pics/" the search moves back to the previous slash, so the substring
            // below is "Pics/". For "Pics", with no slash, the index is -1 and the whole string is
            // kept.
            if (indexTwo >= 0 && indexTwo.toLong() == (directory.length - 1).toLong()) {
                indexTwo =
                    directory.substring(0, directory.length - 1).lastIndexOf("/")
            }
            val directory = directory.substring(indexTwo + 1)
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/$directory")
            val contentResolver = activity.contentResolver
            var uri: Uri?
            uri =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                ) else MediaStore.Images.Media.INTERNAL_CONTENT_URI
            // A null result from insert throws here, so the catch below runs onFailure.
            uri = contentResolver.insert(uri, contentValues)!!
            val fos = contentResolver.openOutputStream(uri)!!
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        } catch (e: Exception) {
            onFailure()
        }
    }
}
