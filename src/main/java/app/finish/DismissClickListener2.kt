/*
 * Click handler that runs the preview sheet's two-step dismiss.
 */
package app.finish

import android.view.View

class DismissClickListener2(private val shareDialog: BottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        shareDialog.dismiss()
    }
}
