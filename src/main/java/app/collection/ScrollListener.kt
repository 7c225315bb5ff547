/*
 * Switches the detail screen's title bar between two states. Below the scroll threshold held in
 * mSy the bar is transparent and the title is hidden; at or past it the bar is primary-colored and
 * the title is shown.
 */
package app.collection

import android.view.View
import androidx.core.widget.NestedScrollView
import happy.color.number.zen.coloring.paint.art.R
import com.welmero.newcolor.ui.collection.CollectionDetailActivity
import kotlin.jvm.internal.Ref

class ScrollListener(private val activity: CollectionDetailActivity, private val mSy: Ref.IntRef) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, scrollXV: Int, scrollYV: Int) {
        activity.binding.apply {
            // mSy is read on every scroll, so the owner can change the threshold after attaching
            // this listener.
            if (scrollY >= mSy.element) {
                titleText.setVisibility(View.VISIBLE)
                titleLayout.setBackgroundColor(activity.resources.getColor(R.color.colorPrimary))
            } else {
                titleText.setVisibility(View.INVISIBLE)
                titleLayout.setBackgroundColor(0)
            }
        }
    }

}
