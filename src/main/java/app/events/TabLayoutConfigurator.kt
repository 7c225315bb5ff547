/*
 * Sets up the mine tab layout: selecting a tab records on the fragment whether completed images
 * are shown and launches a gallery reload, while styling each tab hands its TextView to the
 * fragment and makes the selected one bold.
 */
package app.events

import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.DslTabLayoutConfig
import kotlinx.coroutines.launch

class TabLayoutConfigurator(
    val fragment: MineFragment,
    val boldTypeface: Typeface,
    val regularTypeface: Typeface
) : (DslTabLayoutConfig) -> Unit {

    override fun invoke(config: DslTabLayoutConfig) {
        config.onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
            // Any tab other than index 0 shows the completed images
            val showCompleted = selectIndexList[0] != 0
            fragment.showCompleted = showCompleted
            fragment.lifecycleScope.launch { loadGalleryProgress(fragment, showCompleted) }
        }
        // Position 1 is taken as the completed-count tab; every other position writes
        // inProgressCountView, so with more than two tabs the last one styled is kept.
        config.onStyleItemView = { itemView, position, isSelected ->
            val textView = itemView as TextView
            if (position == 1) {
                fragment.completedCountView = textView
            } else {
                fragment.inProgressCountView = textView
            }
            textView.typeface = if (isSelected) boldTypeface else regularTypeface
        }
        config.onSelectViewChange = { _, _, _, _ -> }
    }
}
