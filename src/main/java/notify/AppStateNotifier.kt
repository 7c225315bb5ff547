package notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.coloring2.ColorFlowFiles
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.db.AppDatabase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Schedules the local pushes while the app is in the background: when its last activity stops,
 * each push's broadcast (PushNotificationBase.buildIntent, to NotifyReceiver) is set for a day
 * later; when an activity starts again, they are cancelled. The incomplete push is set only while
 * a picture is left unfinished ("last_unfinished_draw", else the newest picture in progress), with
 * that picture's thumbnail.
 */
object AppStateNotifier {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    private const val PUSH_DELAY_MILLIS = 24 * 60 * 60 * 1000L

    fun notifyStateChanged(app: App) {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Home's preview of the last unfinished picture clears that key; a picture still in
        // progress in the database counts too.
        val unfinishedId = FenlaZoApp.instance.getString("last_unfinished_draw").ifEmpty {
            // The database is read only when no activity runs, the one case that sets alarms;
            // runBlocking holds the caller until the query ends.
            if (App.activityCount != 0) "" else runBlocking(Dispatchers.IO) {
                AppDatabase2.getInstance().getDatabase().imgDetailDao().getDownloadingList().firstOrNull()?.id
            } ?: ""
        }
        val pushes = listOf(
            DailyPushNotification(),
            IncompletePushNotification().apply {
                // The path is built even with no unfinished picture; that push is then cancelled,
                // not set.
                imageUrl = ColorFlowFiles.thumbFile(unfinishedId).absolutePath
            }
        )
        // The list index is each push's request code, which keeps their alarms apart; keep the
        // order stable.
        pushes.forEachIndexed { index, push ->
            val pending = PendingIntent.getBroadcast(
                app, index, push.buildIntent(app), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val wanted = push is DailyPushNotification || unfinishedId.isNotEmpty()
            if (App.activityCount == 0 && wanted) {
                // Setting again replaces this PendingIntent's earlier alarm, so each stop moves it
                // a day later. set is inexact and may be delivered late.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + PUSH_DELAY_MILLIS, pending)
            } else {
                // Also clears an incomplete push once nothing is left unfinished.
                alarmManager.cancel(pending)
            }
        }
    }
}
