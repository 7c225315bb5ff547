/*
 * Describes one collection with its cost, image names and library items; most fields are
 * reassignable.
 */
package com.welmero.newcolor.bean

data class CollectionBean(
    var id: String,
    var type: String,
    var resource: String,
    val cost: Int,
    var name: String,
    var images: List<String>,
    var details: List<LibraryBean>,
    var checkin_unlock: Boolean
) {
    /**
     * Declared in the body, so copy, equals and toString ignore it, and copy resets it to false.
     */
    var isUnlocked = false
}
