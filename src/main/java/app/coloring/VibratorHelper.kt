/*
 * Builds one lazily created vibration helper. It reads the user's "vibrate_status" preference, the
 * VIBRATE permission and the device hardware, and records whether vibration can run, is enabled
 * and supports amplitude. These flags are set only once, when the helper is first built. Callers
 * read them to decide whether and how to vibrate.
 */
package app.coloring

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator

import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App

class VibratorHelper {
    var vibrator: Vibrator? = null
    var canVibrate: Boolean = false
    var isEnabled: Boolean = false
    var hasAmplitudeControl: Boolean = false
    /**
     * Runnables posted to this handler run on the main thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {

        // SYNCHRONIZED ensures that concurrent first accesses build exactly one helper.
        val INSTANCE: VibratorHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val helper = VibratorHelper()
            if (helper.vibrator == null) {
                // When the preference is off, every flag stays false and vibrator stays null, so
                // later vibration requests do nothing.
                if (FenlaZoApp.instance.getBoolean("vibrate_status", true)) {
                    helper.vibrator = App.instance?.getSystemService("vibrator") as Vibrator
                    val app = App.instance
                    // -1 is PackageManager.PERMISSION_DENIED. Without the permission, every
                    // capability is cleared.
                    if (app != null && -1 == app.checkCallingOrSelfPermission("android.permission.VIBRATE")) {
                        helper.vibrator = null
                        helper.canVibrate = false
                        helper.hasAmplitudeControl = false
                        helper.isEnabled = false
                    } else {
                        val vibrator = helper.vibrator
                        if (vibrator == null) {
                            helper.canVibrate = false
                            helper.hasAmplitudeControl = false
                            helper.isEnabled = false
                        } else if (vibrator.hasVibrator()) {
                            helper.canVibrate = true
                            helper.isEnabled = true
                            // Amplitude control is only available from API 26, so older devices
                            // always report false here.
                            helper.hasAmplitudeControl = Build.VERSION.SDK_INT >= 26 && helper.vibrator?.hasAmplitudeControl() == true
                        } else {
                            // hasAmplitudeControl keeps its default of false here.
                            helper.canVibrate = false
                            helper.isEnabled = false
                        }
                    }
                }
            }
            helper
        }
    }
}
