/*
 * Builds tab icons from a vector resource. createTintedIcon tints its own copy in one of two tab
 * colors, and createSelectorDrawable puts an unselected and a selected copy into a
 * StateListDrawable.
 */
package glide

import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.welmero.newcolor.MainActivity
import happy.color.number.zen.coloring.paint.art.R

object TabDrawables {

    fun createTintedIcon(activity: MainActivity, iconResId: Int, isSelected: Boolean): VectorDrawableCompat? {
        val drawable = VectorDrawableCompat.create(activity.resources, iconResId, null)
        // mutate gives this drawable its own state, so the tint does not leak to other drawables
        // loaded from the same resource. A missing resource yields null.
        drawable?.mutate()?.setTint(
            if (isSelected)
                activity.resources.getColor(R.color.tab_man_1)
            else
                activity.resources.getColor(R.color.tab_man_2)
        )
        return drawable
    }

    fun createSelectorDrawable(activity: MainActivity, iconResId: Int): StateListDrawable {
        val normalDrawable = createTintedIcon(activity, iconResId, false)
        val selectedDrawable = createTintedIcon(activity, iconResId, true)
        return StateListDrawable().apply {
            // A negated attribute matches views that are not selected.
            addState(intArrayOf(-android.R.attr.state_selected), normalDrawable)
            addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            // WILD_CARD matches any state. Because StateListDrawable uses the first matching
            // entry, this fallback applies only when neither entry above matches.
            addState(StateSet.WILD_CARD, normalDrawable)
        }
    }
}
