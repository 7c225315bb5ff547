/*
 * Holds four read-only strings for one category; equality compares all four.
 */
package com.welmero.newcolor.bean

data class CategoryBean(
    val id: String,
    val key: String,
    val resource: String,
    val name: String
)
