/*
 * Runnable that retries loading a rewarded ad through the manager's load.
 */
package app.admob

import android.content.Context
import ad.config.AdListener

internal class RewardedRetryTask(private val context: Context, private val listener: AdListener?, private val manager: RewardAdManager, private val adUnitId: String) : Runnable {
    override fun run() {
        manager.load(context, adUnitId, listener)
    }
}
