/*
 * Runs when the sign-out task completes, on success or failure alike, and tells SettingsActivity
 * to re-read its login state.
 */
package app.settings

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welmero.newcolor.ui.setting.SettingsActivity

class SignOutCompleteListener(
    private val activity: SettingsActivity,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.updateLoginState()
    }
}
