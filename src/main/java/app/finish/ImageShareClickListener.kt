package app.finish

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch

/**
 * The share sheet's picture button (the job of the merged lambda the dialog set on it): in share
 * mode it shares the image; in download mode it asks for the media permission, and
 * StorageGrantCallback saves the image to the gallery.
 */
internal class ImageShareClickListener(private val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.videoMode) {
            // This runs in the activity's lifecycle scope, so the share is cancelled if the
            // activity is destroyed.
            dialog.activity4.lifecycleScope.launch { dialog.shareImageCoroutine() }
        } else {
            // The save waits for the grant, and StorageGrantCallback gets the result.
            XXPermissions.with(dialog.activity4).permission(Permission.READ_MEDIA_IMAGES)
                .request(StorageGrantCallback(dialog))
        }
    }
}
