/*
 * Runs when the preview dialog closes. It recycles and clears previewBitmap unless keepBitmap is
 * set, then always releases the replay view.
 */
package app.finish

import android.content.DialogInterface

class PreviewDismissListener(private val previewDialog: BottomSheetFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Release the preview bitmap unless it is kept
        if (!previewDialog.keepBitmap) {
            previewDialog.previewBitmap?.recycle()
            previewDialog.previewBitmap = null
        }

        previewDialog.binding.ivReplay.release()
    }


}
