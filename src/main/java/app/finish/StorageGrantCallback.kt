/*
 * Starts SaveImageTask in the activity's lifecycleScope once storage permission has been granted.
 */
package app.finish

import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import kotlinx.coroutines.launch

internal class StorageGrantCallback(private val fragment: ShareDialog) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant, where allGranted is false, does nothing.
        if (allGranted) {
            fragment.activity.lifecycleScope.launch { SaveImageTask(fragment).run() }
        }
    }
}
