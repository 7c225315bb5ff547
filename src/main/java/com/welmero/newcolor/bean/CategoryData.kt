/*
 * Pairs a mutable category list with a cache string and a show flag, both reassignable.
 */
package com.welmero.newcolor.bean

data class CategoryData(
    val categoryList: MutableList<CategoryBean>,
    var cacheString: String,
    var isShowCacheData:Boolean
)
