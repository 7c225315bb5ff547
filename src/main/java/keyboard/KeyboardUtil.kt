package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    /** Hides the soft keyboard that the view's window shows. */
    @JvmStatic
    fun hideSoftInput(activity: Activity, view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A view not attached to a window has no token, and then nothing is hidden.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
