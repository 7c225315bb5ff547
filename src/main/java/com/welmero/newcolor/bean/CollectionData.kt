/*
 * Pairs a mutable list of collections with a skip count.
 */
package com.welmero.newcolor.bean

data class CollectionData(
    val collectionList: MutableList<CollectionBean>,
    val skip: Int
)
