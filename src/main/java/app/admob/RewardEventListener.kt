/*
 * Marks a rewarded ad as having granted its reward when AdMob reports that the user earned it.
 */
package app.admob

import android.util.Log
import com.fenlazo.ad.bean.BidderRewardAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import app.json.LogUtil

class RewardEventListener(
    private val manager: RewardAdManager,
    private val ad: BidderRewardAd
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        //Callback user earned reward
        LogUtil.log(Log.VERBOSE, "SDK-AD", "Admob User earned the reward.")
        // Only sets the flag on the shared ad object; nothing here clears it.
        ad.userEarnedReward = true
    }

}
