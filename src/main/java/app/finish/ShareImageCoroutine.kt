/*
 * Writes the share bitmap, watermarked unless watermarkRemoved is set, as a PNG into the app's
 * external pictures folder. It turns that file into a URI, and opens a share chooser only when the
 * URI was built. It then logs the share event and submits the share count. Any failure while
 * writing leaves the URI null and skips everything after it.
 */
package app.finish

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import happy.color.number.zen.coloring.paint.art.R
import com.welmero.newcolor.ui.ach.AchManager
import com.safedk.android.utils.Logger
import app.coloring2.AnalyticsTracker
import app.coloring2.WatermarkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the share image to the app's pictures folder and opens the system share chooser.
 */
internal suspend fun ShareDialog.shareImageCoroutine() {
    // All of the work runs on Dispatchers.Default, including building the intent and starting the
    // chooser.
    withContext(Dispatchers.Default) {
        var isAddWatermark = !watermarkRemoved
        val bitmapW = bitmap!!.width / 8
        val bitmapH = bitmap.width / 8

        var uri: Uri?
        try {
            val saveDir = activity4.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // getExternalFilesDir returns null when shared storage is unavailable. The !! then
            // throws, the catch sets uri to null, and nothing is shared. Each share overwrites the
            // same share.png.
            val file = File(saveDir!!.absoluteFile.toString() + "/share.png")
            val fileOutputStream = FileOutputStream(file)

            // With a watermark, the file holds the result of addWatermark instead of bitmap
            // itself.
            val output = if (isAddWatermark) WatermarkUtil.addWatermark(activity4, bitmap) else bitmap
            output.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            // Below API 24 a file URI is used. From API 24 a FileProvider content URI is used, and
            // its authority, packageName plus ".fileprovider", must match the provider the app
            // declares.
            uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(
                    activity4,
                    activity4.packageName + ".fileprovider", file)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            uri = null
        }

        if (uri != null) {
            val shareIntent = ShareCompat.IntentBuilder(activity4)
                .setType("image/*")
                .setText(activity4.resources.getString(R.string.app_name))
                .setStream(uri)
                .intent
            // Lets the app that receives the share read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // With no matching activity the chooser is skipped, but the analytics event and share
            // count below are still recorded, since they depend only on uri.
            if (shareIntent.resolveActivity(activity4.packageManager) != null) {
                activity4.startActivityForResultSafe(
                    Intent.createChooser(shareIntent, "Share"), 101
                )
            }
            AnalyticsTracker.logImageEvent(
                "image_share",
                imagePath,
                sourceId
            )
            AchManager.AchBehaviorStore.submitCount("type_share")
        }
    }
}

/**
 * Logs the call and starts the activity for a result; a null intent is skipped.
 */
fun ComponentActivity.startActivityForResultSafe(intent: Intent?, requestCode: Int) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
    if (intent == null) {
        return
    }
    startActivityForResult(intent, requestCode)
}
