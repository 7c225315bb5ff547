/*
 * Posts LoginStateEvent(true) on the calling thread, then runs syncFinishedCountTask on the IO
 * dispatcher within the activity's lifecycleScope, keeping the database read off the caller's
 * thread.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import com.welmero.newcolor.ui.setting.SettingsActivity
import org.greenrobot.eventbus.EventBus
import events.LoginStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInResultLambda(
    private val activity: SettingsActivity,
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(LoginStateEvent(true))
        activity.lifecycleScope.launch(Dispatchers.IO) {
            syncFinishedCountTask()
        }
    }
}
