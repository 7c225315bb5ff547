/*
 * Long-press handler that works only when the "debug_settings" preference is on. It then fills
 * every region of every color group in the fill layout that is not already filled, using the
 * group's list index and the region id. After filling it requests a redraw and, once the finished
 * count reaches the total, signals completion through the layout's fill listener.
 */
package app.coloring

import android.view.View

import com.fenlazo.FenlaZoApp
import app.debug.DebugConfig

class FillColorLongClickListener(val paintFragment: PaintFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The preference is read again on every long press, with false as the default, so turning
        // the setting on or off applies to the next press.
        DebugConfig.enabled = FenlaZoApp.instance.getBoolean("debug_settings", false)
        if (DebugConfig.enabled) {
            val binding = paintFragment.binding
            if (binding != null) {
                val view = binding.fillColorLayout
                if (view != null) {
                    // Debug shortcut: fill all areas, or all but the last groups
                    val enableAll: Boolean? = true
                    val keepCount: Int? = 1

                    val groups = view.colorGroupBeanList
                    if (enableAll == true) {
                        // The group's position in the list is passed as the group index for
                        // fillRegion, so the list order must match the layout's own group order.
                        groups?.forEachIndexed { i, group ->
                            val areas = group.regionList
                            areas?.forEach { area ->
                                if (area.id !in view.mFilledNumArea) {
                                    view.fillRegion(i, area.id)
                                }
                            }
                        }
                    } else {
                        for (i in 0 until groups!!.size) {
                            if (i < groups.size - (keepCount ?: 1)) {
                                val group = groups[i]
                                for (area in group.regionList) {
                                    if (area.id !in view.mFilledNumArea) {
                                        view.fillRegion(i, area.id)
                                    }
                                }
                            }
                        }
                    }

                    // postInvalidate queues a redraw of the edit view, and it is only asked for
                    // once a paint bitmap exists.
                    if (view.paintBitmap != null) {
                        view.mEditView.postInvalidate()
                    }
                    // Using >= rather than == also reports completion when the finished count runs
                    // past the total.
                    if (view.getFinishCount() >= view.getTotalCount()) {
                        run {
                            view.mColorFillListener?.onReset()
                        }
                    }
                }
            }
        }
        // Returning true consumes the long press, even when debug mode is off.
        return true
    }
}
