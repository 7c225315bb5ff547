package com.welmero.newcolor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A row of the settings and debug screens (activity_settings, layout_dialog_debugger). */
class ItemSettingView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet)
