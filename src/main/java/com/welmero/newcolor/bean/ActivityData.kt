/*
 * Open holder for a cover string, optional popups and an untyped suspend value.
 */
package com.welmero.newcolor.bean

open class ActivityData {
  var magicCover: String = ""

  var popup: List<PopupBean>? = null
  var suspend:Any? = null

  companion object {
    const val SHOW_TYPE_ONCE = 0
    const val SHOW_TYPE_DAILY = 1
    const val SHOW_TYPE_TIMELY = 2
  }
}
