/*
 * Click callback that reports emotion 3 to the fragment's onEmotionClick.
 */
package app.finish

import com.welmero.newcolor.view.FeelingItemView

internal class FeelingItemSelect3(private val panel: ColorDetailFragment) :
    (FeelingItemView) -> Unit {

    override fun invoke(it: FeelingItemView) {
        panel.onEmotionClick(3)
    }
}
