/*
 * Tracks which activities are visible in order to drive the background music. Each started
 * activity becomes the app's currentActivity, and only classes whose names contain "newcolor" are
 * counted in App.activityCount. The first counted start plays the music and the last stop pauses
 * it; both send a notification through AppStateNotifier.
 */
package com.welmero.newcolor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.media.BgmPlayer
import app.media.MusicPlayer
import notify.AppStateNotifier

class AppLifecycleCallbacks(val app: App) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        app.currentActivity = activity
        // Only activities whose class name contains "newcolor" are counted, and the increment is
        // skipped for others. Music starts on the 0 to 1 transition, except for ColorActivity.
        if (activity.localClassName.indexOf("newcolor") != -1 && ++App.activityCount == 1) {
            activity.localClassName
            if (activity.localClassName.indexOf("ColorActivity") != -1) {
            } else {
                MusicPlayer.getInstance().play()
            }
            AppStateNotifier.notifyStateChanged(this.app)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {}

    /**
     * For example, with one counted activity open the count is 1, so stopping it gives 0:
     * MusicPlayer pauses, BgmPlayer stops and the state is notified. The zero check also runs for
     * uncounted activities, so stopping one while the count is 0 repeats the pause and the
     * notification.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity.localClassName.indexOf("newcolor") != -1) {
            App.activityCount--
        }
        if (App.activityCount == 0) {
            MusicPlayer.getInstance().pause()
            BgmPlayer.stop()
            AppStateNotifier.notifyStateChanged(this.app)
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(p0: Activity) {}
}
