/*
 * Holds a type code, a title and an optional AchBean together.
 */
package com.welmero.newcolor.bean

class AchItemEntity(
    val type:Int,
    val title:String,
    val achBean: AchBean?
) {
    companion object{
        val TYPE_TITLE = 0
        val TYPE_LIST = 1
    }
}
