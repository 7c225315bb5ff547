/*
 * Holds one collection's read-only details, with its images as library items.
 */
package com.welmero.newcolor.bean

data class CollectionDetailData(
    val images: List<LibraryBean>,
    val id: String,
    val type: String,
    val cost: Int,
    val name: String,
    val resource: String
)
