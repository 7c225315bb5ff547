package com.welmero.newcolor.bean

/** One row of the theme list: the theme id ("" is the default theme) and its title. */
class ThemeBean(val id: String, val title: String) {
    /** Set for the highest theme the finished count reaches on the first visit; cleared when its unlock animation ends. */
    var showUnlockAnim = false
}
