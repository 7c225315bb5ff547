package app.achievement

import app.net.base.ApiHolder
import com.welmero.newcolor.bean.AchData
import com.welmero.newcolor.ui.ach.AchManager
import kotlinx.coroutines.runBlocking

/**
 * Runs on the achievements' worker once the stored behaviour is cached: the server's achievement
 * definitions replace the shipped ones (an answer that fails keeps those), then the stored
 * behaviour is applied to them.
 */
class AchievementTask : Runnable {
    override fun run() {
        val manager = AchManager.AchManagerAccessor.getInstance()
        try {
            // runBlocking holds this worker thread until the request returns, so this must not run
            // on the main thread.
            val data: List<AchData>? = runBlocking { ApiHolder.getApi().getAchievementData("normal") }.data
            if (data != null) {
                manager.achData = data
            }
        } catch (e: Exception) {
            // A network or parse failure keeps the definitions already held.
            e.printStackTrace()
        }
        // Runs on every path, so the stored behavior is still applied when the request fails.
        manager.applyUserBehavior()
    }
}
