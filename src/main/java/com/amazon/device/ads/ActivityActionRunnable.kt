/*
 * Dispatches one deferred action by kind. Kind 1 shrinks the daily-challenge calendar rows once if
 * the calendar sits close to the screen bottom. Kind 2 toggles the background sound setting and
 * pauses or plays music to match. The other kinds forward a cast target to a static method.
 */
package com.amazon.device.ads

import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.ui.daily.DailyChallengeActivity
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.vungle.ads.internal.omsdk.OMInjector

import happy.color.number.zen.coloring.paint.art.R

import io.bidmachine.media3.exoplayer.dash.DashMediaSource

import ui.util.ScreenUtils
import app.media.MusicPlayer

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class ActivityActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DtbOmSdkSessionManager.a(target as DtbOmSdkSessionManager)
            1 -> {
                val activity = target as DailyChallengeActivity
                // The calendarAdjusted flag limits the measurement to one pass per activity, even
                // if this runnable is posted again.
                if (!activity.calendarAdjusted) {
                    activity.calendarAdjusted = true
                    val calendarView = activity.binding.calendarView
                    val screenHeight = ScreenUtils.getScreenHeight()
                    val location = IntArray(2)
                    calendarView.getLocationOnScreen(location)
                    // Free space is the screen height minus the calendar's bottom edge on screen.
                    // For example, a 2000 px screen with a 1200 px calendar at y 750 leaves 50 px,
                    // which is at most 100 and so switches to the smaller row height.
                    val bottomSpace = screenHeight - (calendarView.height + location[1])
                    // Shrink the calendar rows when little room is left below the calendar.
                    if (bottomSpace <= 100) {
                        activity.binding.calendarView
                            .setCalendarItemHeight(activity.resources.getDimensionPixelSize(R.dimen.sw_30dp))
                    }
                    bottomSpace.toString()
                }
            }
            2 -> {
                val activity = target as SettingsActivity
                // The stored flag defaults to true, so the first toggle on an unset preference
                // turns sound off. The new value is written, shown as the button's selected state,
                // and applied to the player before playback is paused or resumed.
                val enabled = !FenlaZoApp.instance.getBoolean("theme_sound_status", true)
                FenlaZoApp.instance.putBoolean("theme_sound_status", enabled)
                activity.binding.soundBgm.isSelected = enabled
                MusicPlayer.getInstance().soundEnabled = enabled
                if (!enabled) {
                    MusicPlayer.getInstance().pause()
                } else {
                    MusicPlayer.getInstance().play()
                }
            }
            3 -> OMInjector.a(target as OMInjector)
            else -> DashMediaSource.b(target as DashMediaSource)
        }
    }
}
