package ad.config

/**
 * 广告返回回调接口
 */
interface AdListener {
    /**
     * Called when an ad should be loaded.
     */
    fun loadAd()
    /**
     * Called when the shown ad finishes.
     */
    fun onComplete()
    /**
     * Called when the user earned a rewarded ad's reward; that completes the ad for the caller.
     */
    fun onRewarded() {
        onComplete()
    }
}
