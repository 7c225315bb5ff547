/*
 * Waits 100 ms, then switches to the main thread to show the sign-in reward dialog for the given
 * day, passing the receiver fragment along.
 */
package com.welmero.newcolor.ui.home

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeFragment.SecondSignDialogCoroutine(activity: FragmentActivity, day: Int, showAd: Boolean, homeFragment: HomeFragment?) {
    delay(100)
    withContext(Dispatchers.Main){
        SecondSignDialogShowCoroutine(activity, day, showAd, this@SecondSignDialogCoroutine)
    }
}
