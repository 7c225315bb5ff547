/*
 * Builds a SignInRewardDialog for the activity and day and shows it; SecondSignDialogCoroutine
 * calls it on Main.
 */
package com.welmero.newcolor.ui.home

import androidx.fragment.app.FragmentActivity
import app.dialog.SignInRewardDialog

suspend fun HomeFragment.SecondSignDialogShowCoroutine(activity: FragmentActivity, day: Int, showAd: Boolean, homeFragment: HomeFragment?) {
    val dialog = SignInRewardDialog(activity, day)
    dialog.show()
}
