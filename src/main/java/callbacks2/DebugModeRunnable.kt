/*
 * Runs one of three actions by opcode; branch 1 flips the stored debug test mode, copies it into
 * DebugConfig and the settings toggle, shows a long toast, and posts a follow-up runnable built
 * from the fragment to run one second later.
 */
package callbacks2

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.helper.widget.a_2
import app.binding.SettingsBindingBase
import com.fenlazo.Storage
import com.inmobi.media.J5
import app.debug.DebugConfig
import debug.DebugFragment
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd

class DebugModeRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> J5.b(target as J5)
            1 -> {
                val fragment = target as DebugFragment
                // The new value negates the stored one, and a missing key reads as false, so the
                // first toggle on a fresh install turns test mode on.
                val testMode = !Storage.instance.getBoolean("debug_test_mode", false)
                DebugConfig.testMode = testMode
                Storage.instance.putBoolean("debug_test_mode", testMode)
                val modeDebug: View = (fragment.mBinding as SettingsBindingBase).modeDebug
                modeDebug.isSelected = testMode
                Toast.makeText(
                    fragment.mContext,
                    "\u5207\u6362\u6210\u529f\uff0c\u5373\u5c06\u81ea\u52a8\u91cd\u542fapp",
                    Toast.LENGTH_LONG
                ).show()
                fragment.mHandler.postDelayed(a_2(fragment, 3), 1000L)
            }
            else -> FullScreenAd.m(target as FullScreenAd)
        }
    }
}
