/*
 * Click handler that opens the preview's share dialog with isVideo false.
 */
package app.finish

import android.view.View

class ShareClickListener(private val shareDialog: BottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        shareDialog.shareImage(false)
    }
}
