/*
 * Describes one library entry: the primary-constructor fields come from loaded data, and mutable
 * state is declared in the class body.
 */
package com.welmero.newcolor.bean

data class LibraryBean(
    var id: String,
    var type: Int,
    var thumbnail: String,
    var resource: String,
    val finished: String,
    var isNew: Boolean,
    var isToday: Boolean,
    var date: String,
    var images: String,
    var nickname: String,
    var categories: MutableList<String>,
    var module: Int,
) {

    /**
     * Properties from here down sit outside the primary constructor, so the generated equals,
     * hashCode, copy and toString ignore them.
     */
    var isFree: Boolean = false
    var isDefaultCategory: Boolean = false
    var newSkeleton: Boolean = false
    var year: Int = 0
    var month: Int = 0
    var progress = 0f
    var source: String = ""
    var sourceFrom: String = ""
    var showThumb: String = ""
    var categoryKey: String = ""

    /**
     * The MODULE_ constants are Ints, the same type as the module field; the TYPE_ constants are
     * Strings.
     */
    companion object {
        const val MODULE_LIBRARY = 1
        const val MODULE_DAILY = 2
        const val MODULE_BONUS = 3
        const val TYPE_DAILY = "DAILY"
        const val TYPE_CHALLENGE = "CHALLENGE"
    }
}
