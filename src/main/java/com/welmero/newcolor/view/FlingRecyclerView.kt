/*
 * RecyclerView that installs a FlingListener built on itself as its onFlingListener, so each fling
 * is offered to that listener first.
 */
package com.welmero.newcolor.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import widgets.FlingListener

open class FlingRecyclerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {
    companion object {
        const val DEFAULT_FLING_FLAG = 0
    }

    init {
        onFlingListener = FlingListener(this)
    }
}
