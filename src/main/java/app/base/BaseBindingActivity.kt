/*
 * Base activity that inflates its layout through data binding in onCreate when getLayoutId returns
 * non-zero, and exposes it as binding. It then draws content edge to edge with transparent status
 * and navigation bars. The immersive system UI flags are set in onCreate and set again on every
 * focus change. Exceptions thrown during touch dispatch are swallowed.
 */
package app.base

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import skin.SkinActivity

abstract class BaseBindingActivity<T : ViewDataBinding?> : SkinActivity() {
    private var _binding: T? = null

    @Suppress("UNCHECKED_CAST")
    val binding: T get() = _binding as T

    /**
     * Declared final so subclasses cannot override finish; it only delegates to super.
     */
    final override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) {
            _binding = DataBindingUtil.setContentView<T>(this, getLayoutId(), null)
        }

        if (window != null) {
            try {
                // A failure setting these flags is ignored, and the window changes below still
                // run.
                window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
            } catch (ignored: Exception) {
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The same flag set as in onCreate is applied on every focus change, whether focus is
        // gained or lost.
        if (window != null) {
            try {
                window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 返回当前Activity顶部主布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * Any exception thrown while dispatching is caught, and the event is reported as not consumed
     * by returning false.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }

    }
}
