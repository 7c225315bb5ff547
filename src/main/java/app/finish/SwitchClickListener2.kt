package app.finish

import android.view.KeyEvent
import android.view.View
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

/**
 * Shared click listener: kind 0 dismisses the preview dialog, any other kind
 * forwards the click to the content info view.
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
            else -> PNAPIContentInfoView.c(pageRef as PNAPIContentInfoView, v)
        }
    }
}
