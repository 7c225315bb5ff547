/*
 * Starts the home category loader on an IO thread in the fragment's lifecycle scope and returns
 * without waiting for it to finish.
 */
package com.welmero.newcolor.ui.home

import androidx.lifecycle.lifecycleScope
import app.home.HomeCategoryLoadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeFragment.CategoryUpdateCoroutine() {
    lifecycleScope.launch(Dispatchers.IO) {
        HomeCategoryLoadCoroutine(this@CategoryUpdateCoroutine).load()
    }
}
