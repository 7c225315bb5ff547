/*
 * Turns the laid-out share card into a PNG file and opens a share chooser for it. The view's
 * drawing cache is written to share.png under the pictures storage path and the file is wrapped in
 * a URI. An ach_share analytics event is logged, and then the ACTION_SEND intent is built and
 * started on the main thread.
 */
package app.achievement

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.coloring2.AnalyticsTracker
import app.device.StorageUtils
import com.welmero.newcolor.ui.ach.AchDetailActivity
import kotlinx.coroutines.Dispatchers
import happy.color.number.zen.coloring.paint.art.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

internal suspend fun saveShareImage(shareView: View, activity: AchDetailActivity) {
    // The drawing cache only holds content because ShareClickListener measured and laid out the
    // view beforehand.
    shareView.isDrawingCacheEnabled = true
    shareView.buildDrawingCache()
    val bitmap = shareView.drawingCache
    val picturePagerPath = StorageUtils.getStoragePath(
        activity,
        Environment.DIRECTORY_PICTURES,
        true
    ) + "/share.png"
    val file = File(picturePagerPath)
    val fileOutputStream = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    fileOutputStream.close()
    val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileprovider",
            file
        )
    } else {
        Uri.fromFile(file)
    }
    AnalyticsTracker.logEvent(
        Bundle().apply {
            putString("type", activity.achievement?.type)
            putString("category", activity.achievement?.category)
            // Falls back to 0 when the activity has no stage.
            putInt("ach_target", activity.stage?.count ?: 0)
        }, "ach_share"
    )
    // Building the intent and starting the chooser happen on the main thread, while the file work
    // above runs on the IO dispatcher.
    withContext(Dispatchers.Main) {
        val shareIntent = ShareCompat.IntentBuilder(activity).run {
            setType("image/*")
            setText(activity.getString(R.string.app_name))
            setStream(fileUri)
            intent
        }
        // The grant flags let the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
        // If no installed app handles the intent, no chooser is shown.
        if (shareIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(
                Intent.createChooser(
                    shareIntent,
                    "share"
                ), 100
            )
        }
    }
}
