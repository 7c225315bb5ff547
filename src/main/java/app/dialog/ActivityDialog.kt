/*
 * Presents a promotional dialog over a MainActivity host, which is re-exposed as a
 * FragmentActivity for the base dialog class. When the base class calls initViews, the dialog logs
 * a show event, slides the content container up while fading in the root, and attaches click
 * actions to the two image buttons.
 */
package app.dialog

import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.BaseImageButtonsBinding
import app.coloring2.AnalyticsTracker
import ui.util.setOnClickListenerDefault
import com.welmero.newcolor.MainActivity
import happy.color.number.zen.coloring.paint.art.R

class ActivityDialog(hostActivity: MainActivity) :
    BaseBindingDialog<BaseImageButtonsBinding>(hostActivity) {
    override val hostActivity: FragmentActivity = hostActivity

    override fun initViews() {
        AnalyticsTracker.logSimpleEvent("subs_promotion_dialog_show")
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
        binding.llContainer.startAnimation(animation)
        val alphaAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_alpha_in)
        binding.flRoot.startAnimation(alphaAnim)
        binding.flRoot.visibility = View.VISIBLE

        // Both click actions receive this dialog as their argument; ivSecond gets the promotion
        // action and ivFirst gets the dismiss action.
        binding.ivSecond.setOnClickListenerDefault(SubsPromotionClickAction(this))
        binding.ivFirst.setOnClickListenerDefault(SubsSuccessDismissAction(this))
    }

    override fun getLayoutId(): Int = R.layout.dialog_vip_promotion

}
