/*
 * Base dialog that inflates a data-binding layout and sizes its window to the screen width and
 * full height with no dim. It anchors the window at the bottom and keeps immersive system UI flags
 * applied. onCreate builds mBinding before calling the subclass's initViews, so initViews may use
 * binding. show and dismiss do nothing while the host activity is finishing or destroyed. Both
 * cancel and dismiss hide the soft keyboard for the bound root when a binding exists.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import ui.util.ScreenUtils
import happy.color.number.zen.coloring.paint.art.R
import keyboard.KeyboardUtil

abstract class BaseBindingDialog<T : ViewDataBinding>(open val activity: FragmentActivity) : Dialog(activity, R.style.BaseDialogStyle) {

    open val hostActivity: FragmentActivity get() = activity

    /**
     * Always true, so onCreate always sets Gravity.BOTTOM.
     */
    val gravityBottom: Boolean = true

    /**
     * Set only in onCreate when getLayoutId is non-zero; reading it or binding before then throws,
     * while _binding returns null instead.
     */
    lateinit var mBinding: T

    val binding: T get() = mBinding

    val _binding: T? get() = if (this::mBinding.isInitialized) mBinding else null

    /**
     * Unchecked cast; a wrong B only fails with ClassCastException where the result is used as B.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B> getBinding(): B = mBinding as B


    final override fun cancel() {
        super.cancel()
        if (this::mBinding.isInitialized)
            KeyboardUtil.hideSoftInput(activity, mBinding.root)
    }

    override fun dismiss() {
        try {
            // Dismissing is skipped for a finishing or destroyed host, and any exception raised
            // while dismissing is swallowed.
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            if (this::mBinding.isInitialized)
                KeyboardUtil.hideSoftInput(activity, mBinding.root)
            super.dismiss()
        } catch (e: Exception) {
        }

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.inflate<T>(LayoutInflater.from(activity), getLayoutId(), null, false, null);
            setContentView(mBinding.root)
        }
        val window = window
        if (window != null) {
            val windowParams = window.attributes
            windowParams.width = ScreenUtils.getScreenWidth()
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (gravityBottom) {
                windowParams.gravity = Gravity.BOTTOM
            }
            //去除蒙层...
            windowParams.dimAmount = 0.0f
            window.attributes = windowParams
        }
        initViews()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Flags are reapplied only when focus is gained, unlike the base activity, which reapplies
        // them on any change.
        if (hasFocus) {
            val window = window
            if (window != null) {
                try {
                    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                } catch (ignored: Exception) {
                }

            }
        }
    }


    override fun show() {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        var window = window
        // The window stays non-focusable while it is shown and its flags are set, and is made
        // focusable again below so it can take input.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        window = this.window
        if (window != null) {
            try {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } catch (ignored: Exception) {
            }

        }
        window = this.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    }

    abstract fun initViews()

    abstract fun getLayoutId(): Int
}
