/*
 * Click listener that, when built with view type 0, casts its held object to ColorDetailFragment
 * and calls onPrepare; any other type does nothing.
 */
package app.finish

import android.view.View

class InfoClickListener(private val realListener: Any, private val viewType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            TYPE_VIEW -> {
                realListener as ColorDetailFragment
                realListener.onPrepare()
            }
        }
    }

    private companion object {
        const val TYPE_VIEW = 0
    }
}
