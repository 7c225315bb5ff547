package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import happy.color.number.zen.coloring.paint.art.R

/** A local push: the broadcast that brings it, and the notification it shows. */
abstract class PushNotificationBase {
    abstract fun onScheduled(context: Context)

    abstract fun getTitle(context: Context): String

    /** The broadcast to NotifyReceiver that shows this push. */
    abstract fun buildIntent(context: Context): Intent

    /** What a tap on the notification opens. */
    abstract fun createPendingIntent(context: Context): PendingIntent

    /**
     * Null leaves the notification without a large icon.
     */
    abstract fun loadLargeIcon(context: Context, bundle: Bundle): Bitmap?

    abstract fun getAppName(context: Context): String

    fun show(context: Context, bundle: Bundle, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8. Creating an existing channel again changes only its
        // name, and keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getAppName(context), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The tap's intent first: it picks what getTitle shows (the daily push's weekday).
        val contentIntent = createPendingIntent(context)
        // Auto-cancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getAppName(context))
            .setContentText(getTitle(context))
            .setLargeIcon(loadLargeIcon(context, bundle))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // A notification already shown under the same id is replaced. On Android 13 and later
        // nothing appears without the notification permission.
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    companion object {
        /**
         * A new id makes a new channel: settings the user chose for the old one do not carry over.
         */
        const val CHANNEL_ID = "local_push"
    }
}
