/*
 * Groups a list of achievements under an id and a name.
 */
package com.welmero.newcolor.bean

class AchData(
    val achievements:List<AchBean>,
    val id:String,
    val name:String
) {
}
