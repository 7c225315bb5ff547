/*
 * Base holder for the runtime state shared by every bidder ad: its listener, the reward flag and a
 * lazily created extra-data map.
 */
package com.fenlazo.ad.bean

import ad.config.AdListener

open class BidderAd {

    var adListener: AdListener? = null

    var userEarnedReward : Boolean = false

    val extraData: HashMap<String, Any?> by lazy {
        HashMap<String, Any?>()
    }

    init {
        if (extraData.isNotEmpty()) {
            extraData.putAll(extraData)
        }
    }
}
