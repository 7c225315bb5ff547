/*
 * Moves the header views as the app bar collapses. Each new vertical offset becomes the top margin
 * of the texture view when it is visible, or of the back icon otherwise. The divider then sits at
 * its first recorded top plus the same offset. The fragment's selectedTab keeps the last offset
 * handled, and lastPosition keeps the divider's base top, so both persist between calls.
 */
package app.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.welmero.newcolor.ui.home.HomeFragment
import app.binding.MainBindingBase
import ui.util.ImageLoader

class AppBarOffsetListener(
    private val homeFragment: HomeFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Repeated offsets are skipped, since selectedTab holds the last offset applied here.
        if (homeFragment.selectedTab != verticalOffset) {
            // The divider's base top is captured only while lastPosition is zero or below, so
            // later shifts are measured from that first value.
            if (homeFragment.lastPosition <= 0) {
                val binding: MainBindingBase? = homeFragment.binding
                val view: View? = binding?.dividerView
                val top = view?.top ?: 0
                homeFragment.lastPosition = top
            }

            val binding: MainBindingBase? = homeFragment.binding
            val textureView = binding?.textureView
            val isVisible = textureView?.visibility == 0

            val targetView: View? = if (isVisible) {
                homeFragment.binding?.textureView
            } else {
                homeFragment.binding?.backIcon
            }

            val layoutParams = targetView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = verticalOffset

            targetView?.setLayoutParams(layoutParams)
            homeFragment.selectedTab = verticalOffset

            // AppBarLayout offsets run from 0 down to negative values, so a base of 500 with an
            // offset of -120 puts the divider at 380.
            val newTopMargin = homeFragment.lastPosition + verticalOffset
            val binding2: MainBindingBase? = homeFragment.binding

            val dividerView2: View? = binding2?.dividerView
            if (dividerView2 != null) {
                ImageLoader.setTopMargin(
                    newTopMargin,
                    dividerView2
                )
            }
        }
    }
}
