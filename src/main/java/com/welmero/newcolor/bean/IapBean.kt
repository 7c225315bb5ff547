/*
 * Holds a style code and an optional IapItem, whose nullable list carries SubsItem entries with
 * SKU, price, period and display text.
 */
package com.welmero.newcolor.bean

class IapBean(val style: Int, val data: IapItem?) {
    class IapItem {
        var subscriptionList: List<SubsItem>? = null
        /**
         * Starts as an empty string, but can also be set to null.
         */
        var img: String? = ""
    }

    class SubsItem(
        var id: String,
        val sku: String,
        val period: Int,
        var free_trial: String,
        val price: String,
        val discard: String,
        val tip: String,
        val name: String,
        val popup: String,
        val floating: String,
        val start: String,
        val end: String,
        val desc: String
    )
}
