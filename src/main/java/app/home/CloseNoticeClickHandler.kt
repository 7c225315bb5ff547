/*
 * Image-view click callback that ignores the clicked view and calls the fragment's
 * showPickerDialog with false.
 */
package app.home

import androidx.appcompat.widget.AppCompatImageView
import com.welmero.newcolor.ui.home.HomeFragment

class CloseNoticeClickHandler(
    val homeFragment: HomeFragment,
) : (AppCompatImageView) -> Unit {

    override fun invoke(it: AppCompatImageView) {
        homeFragment.showPickerDialog(false)
    }
}
