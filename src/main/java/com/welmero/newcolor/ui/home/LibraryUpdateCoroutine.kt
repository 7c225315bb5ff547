/*
 * Passes the parsed library data to the fragment's updateImageList.
 */
package com.welmero.newcolor.ui.home

import com.welmero.newcolor.bean.LibraryData

suspend fun ImageListFragment.LibraryUpdateCoroutine(libraryData: LibraryData) {
    updateImageList(libraryData)
}
