/*
 * A no-argument function that, when invoked, schedules a backed-off reload of its ad unit with the
 * reward ad's listener.
 */
package app.admob

import android.app.Activity
import com.fenlazo.ad.bean.BidderRewardAd

class RetryLoadAction(private val manager: RewardAdManager, private val activity: Activity, private val adUnitId: String, private val rewardAd: BidderRewardAd) : () -> Unit {
    override fun invoke() {
        RewardAdManager.scheduleRetry(activity, rewardAd.adListener, manager, adUnitId)
    }
}
