/*
 * Builds the local reminder about an unfinished drawing: a randomly picked title, a broadcast
 * intent to NotifyReceiver that carries imageUrl when it is set, and a PendingIntent that opens
 * MainActivity with the id and thumbnail path of the last unfinished drawing read from app
 * storage. loadLargeIcon reads the same imgUrl key back from a bundle, decoding that file when it
 * exists and otherwise falling back to a bundled drawable.
 */
package notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.push.NotifyReceiver
import app.coloring2.ColorFlowFiles
import happy.color.number.zen.coloring.paint.art.R
import java.io.File
import java.util.Random

class IncompletePushNotification : PushNotificationBase() {

    var imageUrl: String? = null

    override fun onScheduled(context: Context) {
        
    }

    override fun getTitle(context: Context): String {
        val resources = context.resources
        // nextInt(2) already yields only 0 or 1, so the % 2 leaves it unchanged and it indexes the
        // two-entry array directly.
        val rand = Random().nextInt(2) % 2
        val ints = intArrayOf(
            R.string.push_in_complete_1,
            R.string.push_in_complete_2
        )
        return resources.getString(ints[rand])
    }

    override fun buildIntent(context: Context): Intent {
        val intent = Intent("android.media.action.NEPTUNE_PAINT_NOTIFICATION")
        intent.addCategory("android.intent.category.DEFAULT")
        intent.putExtra("notify_type", "cf.action.fcm.notification.local.inComplete")
        // The extra is added only when imageUrl is non-null, and loadLargeIcon later looks up this
        // same "imgUrl" key.
        imageUrl?.let { intent.putExtra("imgUrl", it) }
        intent.setClass(context.applicationContext, NotifyReceiver::class.java)
        return intent
    }

    var colorId: String? = null

    override fun createPendingIntent(context: Context): PendingIntent {
        val targetIntent = Intent(context, MainActivity::class.java)
        // This local value, not the colorId property, is what goes into the extras and selects the
        // thumbnail file.
        val colorId = FenlaZoApp.instance.getString("last_unfinished_draw")
        val path = ColorFlowFiles.thumbFile(colorId).absolutePath
        targetIntent.action = "cf.action.fcm.notification.local"
        targetIntent.putExtra("action", "cf.action.fcm.notification.local")
        targetIntent.putExtra("color_id", colorId)
        targetIntent.putExtra("value", "coloring_push")
        targetIntent.putExtra("img_thumb", path)
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 2 keeps this separate from the daily notification's code 1, so updating one
        // does not overwrite the other's extras.
        return PendingIntent.getActivity(
            context,
            2,
            targetIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun loadLargeIcon(context: Context, bundle: Bundle): Bitmap? {
        val imgUrl = bundle.getString("imgUrl", null)

        imgUrl?.let { path ->
            val file = File(path)
            return if (file.exists()) {
                // With inSampleSize 2, width and height are halved, so a 512x512 image decodes to
                // 256x256; RGB_565 also stores each pixel in 2 bytes instead of 4.
                val options = BitmapFactory.Options().apply {
                    inSampleSize = 2
                    inScaled = true
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                // decodeFile returns null if the file exists but cannot be decoded, and no
                // fallback is applied in that case.
                BitmapFactory.decodeFile(path, options)
            } else {
                BitmapFactory.decodeResource(context.resources, R.drawable.img_video_512)
            }
        } ?: run {
            // A bundle without imgUrl gets the same drawable as a path that points to a missing
            // file.
            return BitmapFactory.decodeResource(context.resources, R.drawable.img_video_512)
        }
    }

    override fun getAppName(context: Context): String {
        return context.resources.getString(R.string.app_name)
    }

}
