package app.dialog

import android.view.KeyEvent
import android.view.View
import app.finish.BottomSheetFragment

/**
 * mode picks both the action and the type target is cast to: 0 dismisses a ChallengeRewardDialog,
 * 1 shares from a BottomSheetFragment (the ad-SDK job R8 had merged in as a third mode is cut). A
 * target of the wrong type throws ClassCastException.
 */
class DialogClickListener(private val target: KeyEvent.Callback, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (target as ChallengeRewardDialog).dismiss()
            }

            1 -> {
                val fragment = target as BottomSheetFragment
                val defaultMode = BottomSheetFragment.defaultMode
                fragment.shareImage(true)
            }
        }
    }
}
