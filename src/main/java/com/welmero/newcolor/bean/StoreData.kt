/*
 * Data class that wraps one non-null list of IapBean items.
 */
package com.welmero.newcolor.bean

data class StoreData(
    var iapList:List<IapBean>,
)
