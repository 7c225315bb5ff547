/*
 * Bundles a mutable list of LibraryBean items with a skip count, a cache string and a flag.
 */
package com.welmero.newcolor.bean

data class LibraryData(
    val imageList: MutableList<LibraryBean>,
    val skip: Int,
    var cacheString: String,
    var isShowCacheData: Boolean
)
