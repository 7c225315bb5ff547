package app.debug

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.DebugSettingsBinding
import com.fenlazo.FenlaZoApp
import happy.color.number.zen.coloring.paint.art.R

/**
 * The debug dialog (layout_dialog_debugger), opened by a long press on the settings title once
 * debug mode is unlocked. Written from its callers: the hint row flips "debug_hint_free" (free
 * hints, HintClickHandler), the mode row flips "debug_test_mode" (test mode, DebugConfig.testMode)
 * and restarts the app a second later; the close icon dismisses it.
 */
class DebugFragment(activity: FragmentActivity) : BaseBindingDialog<DebugSettingsBinding>(activity) {

    val mContext: FragmentActivity get() = activity

    /**
     * Bound to the main looper, so the delayed restart runs on the UI thread.
     */
    val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.layout_dialog_debugger

    override fun initViews() {
        // hint_debug and mode_debug are the binding's third and fourth rows.
        val hintDebug = mBinding.settingThird
        val modeDebug = mBinding.settingFourth
        // The switches show the stored values each time the dialog opens.
        hintDebug.isSelected = FenlaZoApp.instance.getBoolean("debug_hint_free", false)
        modeDebug.isSelected = FenlaZoApp.instance.getBoolean("debug_test_mode", false)
        mBinding.settingIcon.setOnClickListener { dismiss() }
        hintDebug.setSwitchClick {
            // The new value is read back from storage on each tap, so it flips the stored value
            // rather than the view's state.
            val hintFree = !FenlaZoApp.instance.getBoolean("debug_hint_free", false)
            FenlaZoApp.instance.putBoolean("debug_hint_free", hintFree)
            hintDebug.isSelected = hintFree
        }
        modeDebug.setSwitchClick {
            val testMode = !FenlaZoApp.instance.getBoolean("debug_test_mode", false)
            // Set in memory as well as stored, so the running process sees the new mode right away.
            DebugConfig.testMode = testMode
            FenlaZoApp.instance.putBoolean("debug_test_mode", testMode)
            modeDebug.isSelected = testMode
            Toast.makeText(mContext, "\u5207\u6362\u6210\u529f\uff0c\u5373\u5c06\u81ea\u52a8\u91cd\u542fapp", Toast.LENGTH_LONG).show()
            // Restarts one second after the toast.
            mHandler.postDelayed({ restartApp() }, 1000L)
        }
    }

    /** Starts the app again from its launcher activity in a new task. */
    private fun restartApp() {
        // Without a launch intent nothing restarts.
        val intent = mContext.packageManager.getLaunchIntentForPackage(mContext.packageName) ?: return
        // CLEAR_TASK drops the current activity stack so the app starts fresh; it only takes
        // effect together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Dismissed first, since its activity is about to be cleared.
        dismiss()
        mContext.startActivity(intent)
    }
}
