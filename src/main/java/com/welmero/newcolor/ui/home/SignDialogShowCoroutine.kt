package com.welmero.newcolor.ui.home

import androidx.fragment.app.FragmentActivity
import app.dialog.SignInDialog
import app.home.SignDialogDismissListener

/**
 * Must run on Main, since it creates and shows a dialog.
 */
suspend fun HomeFragment.SignDialogShowCoroutine(activity: FragmentActivity, day: Int, showAd: Boolean, homeFragment: HomeFragment?) {
    //签到弹窗
    val dialog = SignInDialog(activity, day)
    // The listener holds the dialog, the ad flag and the fragment, so dismissal can act on all
    // three.
    dialog.setOnDismissListener(SignDialogDismissListener(dialog, showAd, homeFragment))
    dialog.show()
}
