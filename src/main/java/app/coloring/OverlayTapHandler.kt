/*
 * Click handler that forwards a tap on the overlay layout to the fragment's onOverlayClicked.
 */
package app.coloring

import android.widget.RelativeLayout

class OverlayTapHandler(val owner: PaintFragment) : Function1<RelativeLayout, Unit> {

    override fun invoke(it: RelativeLayout) {
        owner.onOverlayClicked()
    }
}
