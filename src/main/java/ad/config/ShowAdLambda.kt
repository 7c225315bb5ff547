/*
 * Shows an already loaded ad when AdConfigManager.showAd calls it with a channel, an ad type, an
 * ad unit id and a foreground flag. For "Max" and "Admob", each with "interstitial" and "reward",
 * it asks the matching manager whether the unit is ready for this placement, attaches the caller's
 * listener to the stored ad, then shows it. The returned Boolean is the readiness result; any
 * other channel or type returns false and shows nothing.
 */
package ad.config

import app.admob.AdmobInterstitialManager
import app.admob.InterstitialFullScreenCallback
import app.admob.InterstitialShowAction
import app.admob.RetryLoadAction
import app.admob.RewardAdManager as AdmobRewardManager
import app.admob.RewardEventListener
import app.admob.RewardFullScreenCallback
import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.fenlazo.ad.applovin.RewardAdManager
import com.fenlazo.ad.bean.BidderInterstitialAd
import com.fenlazo.ad.bean.BidderRewardAd
import app.json.LogUtil

/**
 * 展示广告
 */
 class ShowAdLambda(private val activity: Activity, listener: AdListenerCallback?, private val placement: String) : (String, String, String, Boolean) -> Boolean {

    /**
     * Kept as the AdListener interface; when null, ads are shown without replacing their existing
     * listener.
     */
    private val listener: AdListener? = listener

    override fun invoke(channel: String, type: String, adUnitId: String, isAppOnForeground: Boolean): Boolean {
        var showResult = false
        // Channel and type are compared as exact, case-sensitive strings, so "max" or "Reward"
        // fall through to a false result.
        if (channel == "Max") {
            when (type) {
                "interstitial" -> {
                    val interstitialAdManager = InterstitialAdManager.getInstance()
                    // The readiness check also receives the placement and the foreground flag; the
                    // show happens only when it returns true.
                    showResult = interstitialAdManager.isInterstitialReady(adUnitId, placement, isAppOnForeground)
                    if (showResult) {
                        // The listener is attached before showing, so completion callbacks from
                        // this show reach the caller.
                        listener?.run { interstitialAdManager.interstitialAds[adUnitId]?.adListener = this }
                        // When this unit is the manager's current one, the three-argument showAd
                        // is used with a null view group and lifecycle; otherwise the
                        // placement-only overload is used.
                        if (interstitialAdManager.currentAdUnitId == adUnitId) {
                            interstitialAdManager.interstitialAds[adUnitId]?.maxInterstitialAd?.showAd(
                                placement,
                                null as ViewGroup?,
                                null as Lifecycle?
                            )
                        } else {
                            interstitialAdManager.interstitialAds[adUnitId]?.maxInterstitialAd?.showAd(
                                placement
                            )
                        }
                    }
                }
                "reward" -> {
                    val rewardAdManager = RewardAdManager.getInstance()
                    showResult = rewardAdManager.isRewardReady(adUnitId, placement, isAppOnForeground)
                    if (showResult) {
                        // Same pattern as interstitials: the listener is attached to the stored
                        // reward ad, then the ad is shown under this placement.
                        listener?.let { rewardAdManager.rewardAds[adUnitId]?.adListener = it }
                        rewardAdManager.rewardAds[adUnitId]?.maxRewardAd?.showAd(placement)
                    }
                }
                else -> {

                }
            }
            if (showResult) {
                LogUtil.log(
                    Log.VERBOSE, "SDK-AD", "MAX 广告类型为【$type】,placement = $placement"
                            + " id = 【" + adUnitId + "】的广告show成功"
                )
            }
        } else if (channel == "Admob") {
            when (type) {
                "interstitial" -> {
                    val interstitialAdManager = AdmobInterstitialManager.getInstance()
                    // The rewarded prefix is stripped from the placement before the readiness
                    // check; that stripped value is what gets stored under "placement" in
                    // extraData.
                    val codePlacement = AdmobInterstitialManager.removeRewardedPrefix(placement)
                    val instance = AdmobInterstitialManager.getInstance()
                    val map = hashMapOf("placement" to AdmobInterstitialManager.removeRewardedPrefix(codePlacement))
                    // After a true result, the stored ad is cast to BidderInterstitialAd; a
                    // missing entry skips the show but still returns true.
                    showResult = instance.isAdReady(adUnitId, codePlacement, isAppOnForeground)
                    if (showResult) {
                        (instance.ads[adUnitId] as BidderInterstitialAd?)?.let {
                            it.extraData.putAll(map)
                            listener?.let { it1 -> it.adListener = it1 }
                            // A new full-screen callback is installed on every show, wrapping an
                            // InterstitialShowAction bound to this activity and ad unit.
                            it.admobInterstitialAd!!.fullScreenContentCallback = InterstitialFullScreenCallback(
                                instance, it.admobInterstitialAd!!, InterstitialShowAction(
                                    instance,
                                    activity,
                                    adUnitId,
                                    it
                                )
                            )
                            it.admobInterstitialAd?.show(activity)
                        }
                    }
                }
                "reward" -> {
                    val instance = AdmobRewardManager.getInstance()
                    val map = hashMapOf("placement" to placement)
                    // Unlike interstitials, the reward path checks readiness with the unmodified
                    // placement.
                    showResult = instance.isReady(adUnitId, placement, isAppOnForeground)
                    if (showResult) {
                        (instance.rewardAds[adUnitId] as BidderRewardAd?)?.let {
                            it.extraData.putAll(map)
                            listener?.let { it1 -> it.adListener = it1 }
                            // The reward flag is reset before each show, so a reward earned in an
                            // earlier show is not counted again.
                            it.userEarnedReward = false
                            it.admobRewardAd!!.fullScreenContentCallback = RewardFullScreenCallback(
                                instance, it.admobRewardAd!!, RetryLoadAction(
                                    instance,
                                    activity,
                                    adUnitId,
                                    it
                                )
                            )
                            it.extraData["placement"] = placement
                            // RewardEventListener receives the earned-reward event for this ad,
                            // while RewardFullScreenCallback with RetryLoadAction handles the
                            // full-screen lifecycle.
                            it.admobRewardAd?.show(
                                activity,
                                RewardEventListener(
                                    instance, it
                                )
                            )
                        }
                    }

                }
                else -> {

                }
            }

            if (showResult) {
                LogUtil.log(
                    Log.VERBOSE, "SDK-AD", "MAX 广告类型为【$type】, id = 【"
                            + adUnitId + "】的广告show成功"
                )
            }
        }
        // True only when the channel's manager reported the unit ready; it does not confirm that
        // the ad actually appeared.
        return showResult
    }

}
