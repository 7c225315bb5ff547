/*
 * Creates a SignInDialog for the activity and day and shows it; SignDialogCoroutine calls it on
 * Main.
 */
package com.welmero.newcolor.ui.home

import androidx.fragment.app.FragmentActivity
import app.dialog.SignInDialog

suspend fun HomeFragment.SignDialogShowCoroutine(activity: FragmentActivity, day: Int, showAd: Boolean, homeFragment: HomeFragment?) {
    //签到弹窗
    val dialog = SignInDialog(activity, day)
    dialog.show()
}
