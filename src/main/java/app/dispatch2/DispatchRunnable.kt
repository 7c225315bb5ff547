/*
 * Runs one call on target, chosen by type; any type other than 0 or 1 calls updatePreview, and a
 * target of another class throws ClassCastException.
 */
package app.dispatch2

import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.firebase.storage.StorageTask
import com.welmero.newcolor.ui.theme.ThemePreviewActivity

class DispatchRunnable(val target: Any, val type: Int) : Runnable {
  override fun run() {
    when (type) {
      0->  (target as DefaultDrmSession).a(null)
      1->StorageTask.f(target as StorageTask)
      else-> (target as ThemePreviewActivity).updatePreview()
    }
  }
}
