/*
 * Dispatches one deferred action by kind. Kind 3 fits a daily-challenge image screen's content
 * under the status bar. Kind 4 toggles the show-completed setting and posts an event on the
 * default EventBus. The other kinds forward a cast target to a static method.
 */
package com.amazon.device.ads

import ui.util.ScreenUtilHolder

import android.content.Context

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.fenlazo.FenlaZoApp
import com.inmobi.media.Rb
import com.welmero.newcolor.ui.daily.DailyChallengeImageActivity
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics

import io.bidmachine.ads.networks.gam_dynamic.InternalAd

import org.greenrobot.eventbus.EventBus

import events.LoginStateEvent

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class EventActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DtbOmSdkSessionManager.d(target as DtbOmSdkSessionManager)
            1 -> AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl)
            // Here target is cast only to Context, so any Context is accepted for this kind.
            2 -> Rb.d(target as Context)
            3 -> {
                val activity = target as DailyChallengeImageActivity
                activity.binding?.contentLayout?.let { ScreenUtilHolder.fitStatusBar(it, activity) }
            }
            4 -> {
                val activity = target as SettingsActivity
                // The flag defaults to true, so the first toggle stores false. The stored value
                // and the image's selected state come from the same flip. The posted event always
                // carries false, whatever the new setting is.
                val enabled = !FenlaZoApp.instance.getBoolean("show_completed_status", true)
                FenlaZoApp.instance.putBoolean("show_completed_status", enabled)
                activity.binding.showCompletedImage.isSelected = enabled
                EventBus.getDefault().post(LoginStateEvent(false))
            }
            5 -> POBCrashAnalytics.POBCrashReporterListenerImpl.d(target as POBCrashAnalytics.POBCrashReporterListenerImpl)
            else -> InternalAd.a(target as InternalAd)
        }
    }
}
