package notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.welmero.newcolor.App

/**
 * Schedules the local pushes while the app is in the background: when its last activity stops,
 * each push is set for a day later; when an activity starts again, they are cancelled. The pushes
 * reach NotifyReceiver through its action in the manifest.
 */
object AppStateNotifier {
    private const val PUSH_DELAY_MILLIS = 24 * 60 * 60 * 1000L
    private val NOTIFY_TYPES = listOf(
        "cf.action.fcm.notification.local.daily",
        "cf.action.fcm.notification.local.inComplete"
    )

    fun notifyStateChanged(app: App) {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        NOTIFY_TYPES.forEachIndexed { index, notifyType ->
            val intent = Intent("android.media.action.NEPTUNE_PAINT_NOTIFICATION")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(app.packageName)
                .putExtra("notify_type", notifyType)
            val pending = PendingIntent.getBroadcast(
                app, index, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (App.activityCount == 0) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + PUSH_DELAY_MILLIS, pending)
            } else {
                alarmManager.cancel(pending)
            }
        }
    }
}
