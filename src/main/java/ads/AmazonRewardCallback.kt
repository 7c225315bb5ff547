/*
 * Receives the Amazon bid result for a rewarded ad. It stores the error or the response on the MAX
 * rewarded ad under a local extra parameter key, then asks RewardAdManager.loadRewardAd to load
 * that ad.
 */
package ads

import android.util.Log
import app.json.LogUtil
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.applovin.RewardAdManager

/**
 * 亞馬遜廣告回調
 *
 * @param rewardedAd 可獎勵的廣告持有者
 * @param owner 持有者
 */
class AmazonRewardCallback(
    val rewardedAd: MaxRewardedAd?,
    val owner: RewardAdManager
) : DTBAdCallback {

    override fun onFailure(adError: AdError) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-Reward-onFailure ${adError.message}")
        rewardedAd?.let { ad ->
            ad.setLocalExtraParameter("amazon_ad_error", adError)
        }
        // Called outside the null check, so loadRewardAd receives rewardedAd even when it is null;
        // the same holds on success.
        RewardAdManager.loadRewardAd(rewardedAd)
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        LogUtil.log(Log.VERBOSE, "SDK-AD", "DTBAdCallback-Reward-onSuccess")
        rewardedAd?.let { ad ->
            ad.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
        }
        RewardAdManager.loadRewardAd(rewardedAd)

    }

}
