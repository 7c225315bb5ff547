/*
 * Recounts the stages that were reached but not yet received into achManager.dataVersion, starting
 * from 0, and then runs the optional callback on the main thread.
 */
package app.achievement

import com.welmero.newcolor.ui.ach.AchManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun doCheckUnReceiveIfAny(
    achManager: AchManager,
    callback: (() -> Unit)?
) {
    achManager.dataVersion = 0
    // The count runs after this call, so it sees the achievement data as it stands once the call
    // returns.
    achManager.applyUserBehavior()
    // Count stages that were reached but not yet received
    achManager.achData?.forEach { achCategory ->
        achCategory.achievements.forEach { achievement ->
            achievement.stages?.forEach {
                if (!it.received && it.reachTime != null) {
                    achManager.dataVersion += 1
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        callback?.invoke()
    }
}
