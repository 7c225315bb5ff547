/*
 * Handles local notification broadcasts: the notify_type extra picks an incomplete-work or daily
 * notification, each shown with its own id. Timestamps read and written through
 * FenlaZoApp.instance limit how often they appear.
 */
package com.welmero.newcolor.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenlazo.FenlaZoApp
import notify.DailyPushNotification
import notify.IncompletePushNotification
import utils.TimeUtils

open class NotifyReceiver : BroadcastReceiver() {

    /**
     * Final, so subclasses cannot change this dispatch; any other or missing notify_type does
     * nothing.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        val notifyType = intent.getStringExtra("notify_type")
        val bundle = intent.extras
        try {
            when (notifyType) {
                "cf.action.fcm.notification.local.inComplete" -> {
                    val notification = IncompletePushNotification()
                    val lastPushTime =
                        FenlaZoApp.instance.getLong("inCompletePushTime", -1)
                    // at most one incomplete-work push per day
                    if (lastPushTime == -1L || !TimeUtils.isToday(lastPushTime)) {
                        // With no extras on the intent, bundle!! throws and the catch below
                        // swallows it, so nothing is shown or recorded.
                        notification.show(context, bundle!!, 1005)
                        // Written only after show returns, so a failed show leaves the old time
                        // and a later broadcast can try again.
                        FenlaZoApp.instance.putLong(
                            "inCompletePushTime",
                            System.currentTimeMillis()
                        )
                    }
                }
                "cf.action.fcm.notification.local.daily" -> {
                    val notification = DailyPushNotification()
                    // skip the daily push if the home screen was already opened today
                    if (!TimeUtils.isToday(FenlaZoApp.instance.getLong("enterHomeTime", -1))) {
                        notification.show(context, bundle!!, 1002)
                    }
                }

            }
        } catch (e: Exception) {

        }
    }

}
