/*
 * Waits 100 ms, then switches to the main thread to show the sign-in dialog for the given day
 * through SignDialogShowCoroutine.
 */
package com.welmero.newcolor.ui.home

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeFragment.SignDialogCoroutine(activity: FragmentActivity, day: Int, showAd: Boolean, homeFragment: HomeFragment?) {
    delay(100)
    withContext(Dispatchers.Main){
        SignDialogShowCoroutine(activity, day, showAd, this@SignDialogCoroutine)
    }
}
