package app.finish

import android.view.KeyEvent
import android.view.View

/**
 * Kind 0 dismisses the preview dialog (the ad-SDK job R8 had merged in as another kind is cut).
 */
class SwitchClickListener2(
    private val pageRef: KeyEvent.Callback,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The casts assume kind matches pageRef's type. With kind 0, pageRef must be a
            // BottomSheetFragment, or a ClassCastException is thrown.
            0 -> (pageRef as BottomSheetFragment).dismiss()
        }
    }
}
