/*
 * A mutable pair of an overlay state and the ImageView that shows it.
 */
package app.fill

import android.widget.ImageView
import dispatch.OverlayState

class OverlayHolder {
    var state: OverlayState? = null
    var overlayView: ImageView? = null

}
