/*
 * Exercises local reminders, the deep link behind a tapped reminder, the notification permission
 * prompt, the package_state analytics event, and sign-in followed by cloud sync. State lives in
 * the FenlaZoApp key-value store (kv) and the image detail DAO, both process-wide, so each test
 * seeds the keys it reads and boot resets App.activityCount. opened() drives MainActivity past its
 * splash fade, and picture() inserts a row on the IO dispatcher. Alarms, notifications, permission
 * requests, started activities and analytics log lines are all read through Robolectric shadows.
 */
package com.welmero.newcolor.push

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorActivity
import com.welmero.newcolor.ui.setting.SettingsActivity
import event.DataChangedEvent
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notify.IncompletePushNotification
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import sync.DeleteImageCoroutine
import sync.ImageRepository
import sync.LoginSyncer
import app.settings.SignInResultLambda
import java.time.Duration

/** Local reminders and their deep link, the notification permission, package_state, and login with cloud sync. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushAndSyncTest {
    /**
     * Getters rather than stored values, so each use reads the current singleton.
     */
    private val kv get() = FenlaZoApp.instance
    private val dao get() = AppDatabase2.getInstance().getDatabase().imgDetailDao()

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
        // Activities of earlier tests in this process may have been left started.
        App.activityCount = 0
    }

    /** MainActivity through the splash and its fade into the home screen. */
    private fun opened(intent: Intent? = null): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val binding = controller.get().binding
        idleUntil { binding.rootLayout.alpha == 0f && binding.frameContainer.alpha == 1f }
        // Also runs whatever is posted in the next 200 ms after the fade, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return controller
    }

    private fun picture(id: String, progress: Float) = runBlocking(Dispatchers.IO) {
        // Room refuses the main thread, so the insert runs on IO and runBlocking waits for it.
        dao.insert(ImgDetailEntity().apply { this.id = id; this.progress = progress; color_type = "1"; zipUrl = "zips/$id.zip" })
    }

    @Test
    fun remindersAreSetInTheBackgroundAndTheReceiverShowsThemAtMostOncePerDay() {
        val app = RuntimeEnvironment.getApplication()
        // An unfinished picture id plus a home entry two days back (2 × 86,400,000 ms) are the
        // conditions under which both reminders appear below.
        kv.putString("last_unfinished_draw", "push-pic")
        kv.putLong("enterHomeTime", System.currentTimeMillis() - 2 * 86_400_000L)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // No alarms while the activity is in the foreground. Stopping it schedules two, restarting
        // cancels them, and stopping again schedules them anew.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        controller.pause().stop()
        assertEquals(2, alarms.scheduledAlarms.size)
        controller.restart()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        controller.pause().stop()
        // The PendingIntents are kept so they can be fired after the activity is destroyed, as the
        // alarms would fire them.
        val due = alarms.scheduledAlarms.map { it.operation!! }
        assertEquals(2, due.size)
        controller.destroy()

        // Sending each PendingIntent delivers its broadcast, and idling the looper runs the
        // receiver, which posts notifications 1002 and 1005.
        due.forEach { it.send() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(notifications.getNotification(1002))
        assertNotNull(notifications.getNotification(1005))

        // Home opened today and the incomplete reminder already shown today: neither again.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // The first pair was cancelled just above, so a null lookup below means the receiver
        // posted nothing new.
        kv.putLong("enterHomeTime", System.currentTimeMillis())
        due.forEach { it.send() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(1002))
        assertNull(notifications.getNotification(1005))
    }

    @Test
    fun tappedReminderOpensItsPictureOnThePaintScreen() {
        val app = RuntimeEnvironment.getApplication()
        picture("deep-pic", 0f)
        kv.putString("last_unfinished_draw", "deep-pic")
        // Broadcasting the intent that IncompletePushNotification builds runs the receiver
        // directly, without an alarm. It posts notification 1005 for the picture stored in
        // last_unfinished_draw.
        app.sendBroadcast(IncompletePushNotification().buildIntent(app))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1005)
        // savedIntent is the Intent wrapped by the notification's content PendingIntent, which is
        // what a tap would launch.
        val tap = shadowOf(shown.contentIntent).savedIntent

        val activity = opened(tap).get()
        // The paint screen is started some time after the home screen opens, so the test waits for
        // a started activity instead of checking at once.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val paint = shadowOf(activity).nextStartedActivity
        assertEquals(ColorActivity::class.java.name, paint.component?.className)
        assertEquals("deep-pic", paint.getStringExtra("id"))
        assertEquals("push", paint.getStringExtra("source"))
    }

    @Test
    fun notificationPermissionIsAskedOnTheThirdOpenOnly() {
        // Seeded as one earlier open, so the three launches here are opens 2, 3 and 4. Only the
        // middle one requests POST_NOTIFICATIONS, and each launch adds one to the count, which
        // ends at 4.
        kv.putInt("app_open_count", 1)
        val asked = (1..3).map {
            val controller = opened()
            val request = shadowOf(controller.get()).lastRequestedPermission
            controller.pause().stop().destroy()
            // lastRequestedPermission is null when the activity asked for nothing, which maps to
            // false.
            request?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true
        }
        assertEquals(listOf(false, true, false), asked)
        assertEquals(4, kv.getInt("app_open_count", 0))
    }

    @Test
    fun packageStateIsReportedFromTheSecondLaunch() {
        // Counts package_state events from the log lines written under the FirebaseAnalytics tag.
        fun reports() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event package_state") }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first launch is finished once is_application_entered is stored and must report
        // nothing; the second launch reports exactly one event.
        idleUntil { kv.getBoolean("is_application_entered", false) }
        first.pause().stop().destroy()
        assertEquals(0, reports())

        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { reports() == 1 }
        second.pause().stop().destroy()
    }

    /**
     * EventBus subscriber that counts each DataChangedEvent delivered while it is registered.
     */
    object DataChanges {
        var count = 0

        @Subscribe
        fun on(event: DataChangedEvent) {
            count++
        }
    }

    @Test
    fun signInFromSettingsEndsCancelledAndSyncEndsAsForSignedOutUsers() {
        // Starting signed out means the sign-in result below still leaves no user signed in.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.binding.loginLayout.performClick()
        // The login row starts a sign-in activity for a result, identified here by its action.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.firebase.ui.auth.SIGN_IN", signIn.intent.action)
        // Even with RESULT_OK there is still no signed-in user, so the settings screen keeps its
        // log-in prompt.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.log_in_to_sync_data), activity.binding.loginText.text.toString())

        // The sync a sign-in starts, signed out: nothing remote, the upload is refused, the rows stay.
        picture("sync-pic", 100f)
        EventBus.getDefault().register(DataChanges)
        // -1 acts as a marker: the sync is done once it writes a count of at least 1, here for the
        // one completed picture sync-pic.
        kv.putInt("finished_count_total", -1)
        LoginSyncer.performSync(activity, SignInResultLambda(activity))
        idleUntil { kv.getInt("finished_count_total", -1) >= 1 }
        EventBus.getDefault().unregister(DataChanges)
        // The sync posts exactly one DataChangedEvent while the counter is registered.
        assertEquals(1, DataChanges.count)

        var queried: List<ImgDetailEntity>? = null
        var uploaded: Boolean? = null
        // While signed out, each repository call answers before the asserts: the query gives an
        // empty list, the upload gives false, and the delete leaves the local row in place.
        ImageRepository.queryImages { queried = it }
        ImageRepository.upsertImage(ImgDetailEntity().apply { id = "sync-pic" }) { uploaded = it }
        DeleteImageCoroutine.run(imageId = "sync-pic")
        assertEquals(emptyList<ImgDetailEntity>(), queried)
        assertFalse(uploaded!!)
        assertNotNull(runBlocking(Dispatchers.IO) { dao.getById("sync-pic") })
    }
}
