package glide

import com.hjq.permissions.OnPermissionCallback

/**
 * Answers the one-time notification permission request of StartHomePageJob; the result changes
 * nothing, since the request flag is stored before asking.
 */
class PermissionRequestCallback : OnPermissionCallback {
    /**
     * Either answer leaves nothing to do, and the request is not repeated.
     */
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {}
}
