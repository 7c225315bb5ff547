package com.welmero.newcolor.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A row of the settings and debug screens (activity_settings, layout_dialog_debugger): a tap runs
 * its switch action; an icon at its right end shows a setting's state.
 */
class ItemSettingView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val rightIcon = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setRightIcon(resId: Int) {
        rightIcon.setImageResource(resId)
    }

    fun setSwitchClick(action: () -> Unit) {
        setOnClickListener { action() }
    }
}
