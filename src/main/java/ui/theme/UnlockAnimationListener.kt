/*
 * When the unlock animation ends, this hides the lock image, clears the theme's showUnlockAnim
 * flag and asks the adapter to rebind that item, so ThemeAdapter draws it again without the
 * animation.
 */
package ui.theme

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import com.welmero.newcolor.bean.ThemeBean
import com.chad.library.adapter4.viewholder.QuickViewHolder

class UnlockAnimationListener(
    private val imageView: ImageView,
    private val themeBean: ThemeBean,
    private val adapter: ThemeAdapter,
    private val holder: QuickViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        imageView.visibility = View.GONE
        themeBean.showUnlockAnim = false
        // The position is negative when the holder is no longer bound to an item, and the refresh
        // is then skipped.
        val pos = holder.adapterPosition
        if (pos >= 0) adapter.notifyItemChanged(pos)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
