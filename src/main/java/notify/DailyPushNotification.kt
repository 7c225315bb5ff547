/*
 * Supplies the daily local notification: a weekday-specific title, a broadcast intent addressed to
 * NotifyReceiver, and a PendingIntent that opens MainActivity. createPendingIntent sets weekIndex
 * from today's weekday, and getTitle reads whatever weekIndex holds at that moment, so the title
 * only follows the current day once createPendingIntent has run.
 */
package notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.push.NotifyReceiver
import happy.color.number.zen.coloring.paint.art.R
import java.util.Calendar

class DailyPushNotification : PushNotificationBase() {

    /**
     * A value of -1 means not yet set, and getTitle treats any negative value as 0.
     */
    var weekIndex = -1

    override fun onScheduled(context: Context) {
        
    }

    override fun getTitle(context: Context): String {
        val resources = context.resources
        val weekTxt = intArrayOf(
            R.string.push_week_1, R.string.push_week_2, R.string.push_week_3,
            R.string.push_week_4, R.string.push_week_5, R.string.push_week_6,
            R.string.push_week_7
        )
        if (weekIndex < 0) {
            weekIndex = 0
        }
        // The % 7 keeps any non-negative index inside the seven-entry array, so 9 would select the
        // third string.
        return resources.getString(weekTxt[weekIndex % 7])
    }

    override fun buildIntent(context: Context): Intent {
        val intent = Intent("android.media.action.NEPTUNE_PAINT_NOTIFICATION")
        intent.addCategory("android.intent.category.DEFAULT")
        intent.putExtra("notify_type", "cf.action.fcm.notification.local.daily")
        intent.setClass(context.applicationContext, NotifyReceiver::class.java)
        return intent
    }

    override fun createPendingIntent(context: Context): PendingIntent {
        val targetIntent = Intent(context, MainActivity::class.java)
        targetIntent.action = "cf.action.fcm.notification.local"
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and adding 5 modulo 7 shifts it so
        // Monday (2) gives 0 and Sunday (1) gives 6, which makes the result always 0 to 6.
        weekIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        val value: String = if (weekIndex >= 0) {
            "daily_push_" + (weekIndex + 1)
        } else {
            "daily_push"
        }
        targetIntent.putExtra("value", value)
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 1 keeps this separate from the code-2 incomplete reminder, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with
        // today's value.
        return PendingIntent.getActivity(
            context,
            1, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun loadLargeIcon(context: Context, bundle: Bundle): Bitmap? = null

    override fun getAppName(context: Context): String {
        return context.resources.getString(R.string.app_name)
    }

}
