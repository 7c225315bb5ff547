/*
 * Type and date string are fixed at construction; the other fields start at zero or null and are
 * filled in later.
 */
package com.welmero.newcolor.bean

import org.joda.time.LocalDate

class DailyUiBean(val type: Int, val date: String) {
    var signDays = 0
    var libraryBean: LibraryBean? = null
    var finishedMap: Map<String, Boolean>? = null
    var finishedDateList: Set<LocalDate>? = null
}
