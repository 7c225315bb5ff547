/*
 * Reads the bundled image list asset, parses it with Gson into LibraryData, and hands it to the
 * image list fragment on the main thread.
 */
package com.welmero.newcolor.ui.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmero.newcolor.App
import com.welmero.newcolor.bean.LibraryData
import app.coloring2.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageListFragment.LibraryLoadCoroutine() {
    val strResult = FileUtils.readAssetAsString(App.instance!!, "cache/rookieImageList.json")
    val libraryData  = Gson().fromJson<LibraryData>(strResult,object : TypeToken<LibraryData>() {}.type)
    // Reading and parsing run on the caller's dispatcher; only the list update is moved to Main.
    withContext(Dispatchers.Main){
        LibraryUpdateCoroutine(libraryData)
    }
}
