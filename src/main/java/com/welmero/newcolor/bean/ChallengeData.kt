/*
 * Holds a read-only list of library items, a skip count, a reassignable cache string and a flag.
 */
package com.welmero.newcolor.bean

data class ChallengeData(
    val challengeList: List<LibraryBean>,
    val skip: Int,
    var cacheString: String,
    var isShowCacheData:Boolean
)
