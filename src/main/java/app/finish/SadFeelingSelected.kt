/*
 * Feeling-picker handler that ignores the clicked view and reports feeling 5 to the fragment.
 */
package app.finish

import com.welmero.newcolor.view.FeelingItemView

class SadFeelingSelected(private val fragment: ColorDetailFragment) : (FeelingItemView) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: FeelingItemView) {
        fragment.onEmotionClick(5)
    }
}
