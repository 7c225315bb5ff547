/*
 * Applies ImageLoader's status-bar top margin first to the achievement detail's root layout, then
 * to its content layout. Each step is skipped when the binding or that layout is null.
 */
package com.welmero.newcolor.ui.ach

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HomeBindingBase
import ui.util.ImageLoader

/**
 * Moves the achievement detail's root and content layouts below the status bar.
 */
class AchDetailStatusBarRunnable(val achDetailActivity: AchDetailActivity) : Runnable {
    override fun run() {
        // A null binding casts to null and skips both steps. A binding of another type throws.
        var c: HomeBindingBase? = achDetailActivity.binding as HomeBindingBase?

        if (c != null && c.rootLayout != null) //設置狀態欄高度的上邊距
            // rootLayout must be a ConstraintLayout and contentLayout a LinearLayout, or the casts
            // throw.
            with(ImageLoader) {
                (c.rootLayout as ConstraintLayout).applyStatusBarTopMargin(achDetailActivity)
            }

        c = achDetailActivity.binding as HomeBindingBase?

        if (c != null && c.contentLayout != null) //設置狀態欄高度的上邊距
            with(ImageLoader) {
                (c.contentLayout as LinearLayout).applyStatusBarTopMargin(achDetailActivity)
            }
    }
}
