/*
 * Plays a short one-shot vibration through the shared helper, but only if the device supports
 * vibration, the user has it enabled and a vibrator exists.
 */
package app.coloring

import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect

class VibrateRunnable(val helper: VibratorHelper, val vibrationType: Int) : Runnable {
    override fun run() {
        if (helper.canVibrate && helper.isEnabled && helper.vibrator != null) {
            // Amplitude and duration depend on the vibration type
            val amplitude: Int
            val onTimeMs: Long
            // Type 2 gives 40 ms at amplitude 30, type 3 gives 50 ms at 50, and any other type
            // gives 30 ms at 50.
            if (vibrationType != 2) {
                amplitude = 50
                onTimeMs = if (vibrationType != 3) 30L else 50L
            } else {
                onTimeMs = 40L
                amplitude = 30
            }

            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    // Without amplitude control the chosen amplitude is dropped and the device
                    // default is used. Only the duration still applies.
                    val effect = if (helper.hasAmplitudeControl) VibrationEffect.createOneShot(
                        onTimeMs,
                        amplitude
                    ) else VibrationEffect.createOneShot(onTimeMs, VibrationEffect.DEFAULT_AMPLITUDE)
                    helper.vibrator?.vibrate(effect)
                } else {
                    // Before API 26 no VibrationEffect exists, so the legacy
                    // duration-and-attributes call is used.
                    val attrs = AudioAttributes.Builder().setUsage(12).build()
                    helper.vibrator?.vibrate(onTimeMs, attrs)
                }
            } catch (e: Exception) {
                // Vibration failures are logged and swallowed, so a failed buzz never breaks the
                // caller.
                e.printStackTrace()
            }
        }
    }
}
