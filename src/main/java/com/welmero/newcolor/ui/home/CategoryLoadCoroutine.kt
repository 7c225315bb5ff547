/*
 * Loads categories from the bundled asset file into the fragment's categoryList, then runs
 * CategoryUpdateCoroutine on the main thread.
 */
package com.welmero.newcolor.ui.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmero.newcolor.App
import com.welmero.newcolor.bean.CategoryData
import app.coloring2.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.CategoryLoadCoroutine() {
    val strResult = FileUtils.readAssetAsString(App.instance!!, "cache/category.json")
    val categoryData  = Gson().fromJson<CategoryData>(strResult,object : TypeToken<CategoryData>() {}.type)
    categoryList = categoryData.categoryList
    // categoryList is assigned before this switch, so the update step starts after the parsed list
    // is in place.
    withContext(Dispatchers.Main){
        CategoryUpdateCoroutine()
    }
}
