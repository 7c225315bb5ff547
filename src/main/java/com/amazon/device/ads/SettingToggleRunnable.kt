/*
 * Dispatches one deferred action by kind. Kind 4 flips the vibrate setting held in the app
 * preferences and mirrors it on the settings screen. The other kinds forward a cast target to a
 * static method.
 */
package com.amazon.device.ads

import com.applovin.impl.o9_2
import com.applovin.impl.vm
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.ui.setting.SettingsActivity

import io.bidmachine.media3.exoplayer.dash.DashMediaSource

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class SettingToggleRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DtbOmSdkSessionManager.i(target as DtbOmSdkSessionManager)
            1 -> o9_2.h(target as o9_2)
            2 -> vm.e(target as vm)
            3 -> MaxNativeAdView.c(target as MaxNativeAdView)
            4 -> {
                val activity = target as SettingsActivity
                // With a default of true, an unset preference becomes false after the first run,
                // and only the stored flag and the button's selected state change here.
                val enabled = !FenlaZoApp.instance.getBoolean("vibrate_status", true)
                FenlaZoApp.instance.putBoolean("vibrate_status", enabled)
                activity.binding.vibrate.isSelected = enabled
            }
            else -> DashMediaSource.a(target as DashMediaSource)
        }
    }
}
