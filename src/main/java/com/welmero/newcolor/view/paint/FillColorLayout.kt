package com.welmero.newcolor.view.paint

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The paint screen's canvas (fragment_paint): a frame that stacks the picture's layer views. */
class FillColorLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet)
