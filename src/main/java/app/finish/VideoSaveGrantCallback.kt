/*
 * After every requested permission is granted, it logs a "video_save" event and publishes the
 * video file through MediaStore. On API 29 and later it streams the bytes into a new entry under
 * Movies. Below API 29 it registers the existing file path and asks the media scanner to scan it.
 * Either way, the share icon is reset and a "saved" toast is shown.
 */
package app.finish

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.binding.ShareResultBaseBinding
import app.coloring2.AnalyticsTracker
import app.coloring2.FileUtils
import com.hjq.permissions.OnPermissionCallback
import com.welmero.newcolor.App
import com.welmero.newcolor.util.MemoryUtil
import happy.color.number.zen.coloring.paint.art.R
import java.io.File

internal class VideoSaveGrantCallback(
    private val fragment: ShareDialog,
    private val file: File
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (!allGranted) return
        AnalyticsTracker.logImageEvent("video_save", fragment.imagePath, fragment.sourceId)
        // Tier 2 selects 768x768 metadata, and every other tier selects 512x512. Either way the
        // resolution string matches, for example "768x768".
        val isHigh = MemoryUtil.getDeviceTier() == 2
        // When the file is missing, nothing is written, but the icon reset and toast below still
        // run.
        if (file.exists()) {
            val context = App.instance!!
            try {
                val now = System.currentTimeMillis()
                val width = if (isHigh) {
                    768
                } else {
                    512
                }
                val height = if (isHigh) {
                    768
                } else {
                    512
                }
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.WIDTH, width)
                    put(MediaStore.MediaColumns.HEIGHT, height)
                    put(
                        MediaStore.MediaColumns.RESOLUTION,
                        if (isHigh) "${width}x$height" else "${width}x$height"
                    )
                    put(MediaStore.MediaColumns.DATE_TAKEN, now)
                    put(MediaStore.MediaColumns.ARTIST, "Paint by number")
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                }
                val resolver = context.contentResolver
                if (Build.VERSION.SDK_INT >= 29) { // Android 10
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                    // Entries with the same display name are deleted first, so saving again does
                    // not leave older copies beside the new one.
                    resolver.delete(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                        arrayOf(file.name)
                    )
                    // If insert returns null, the `!!` throws. The catch below prints that
                    // exception and any other one, and none of them stop the toast.
                    val out = resolver.openOutputStream(
                        resolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                        )!!
                    )
                    FileUtils.writeFileToStream(file, out)
                } else {
                    // Before API 29, the entry points at the file where it already is, so no bytes
                    // are copied.
                    values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    val uri = resolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                    )
                    context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (fragment.binding as ShareResultBaseBinding).ivVideoShare.setImageResource(R.drawable.ic_video_share)
        Toast.makeText(
            fragment.context, fragment.context.getString(R.string.saved), Toast.LENGTH_LONG
        ).show()
    }
}
