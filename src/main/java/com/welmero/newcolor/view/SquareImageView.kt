package com.welmero.newcolor.view

import android.content.Context
import android.util.AttributeSet

class SquareImageView(context: Context, attributeSet: AttributeSet?) : StartLightView(context, attributeSet) {
    // The width spec is used for both dimensions to keep the view square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is measured from the width spec, whatever the layout requests.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
