/*
 * Popup built from a PopupBean: each initViews run logs a show event tagged with the bean's type,
 * slides the content up, fades the frame in and loads the bean's cover with Glide.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.FrameBindingBase
import app.coloring2.AnalyticsTracker
import ui.util.setOnClickListenerDefault
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.PopupBean
import happy.color.number.zen.coloring.paint.art.R

class PopupDialog(
    override val activity: FragmentActivity,
    val popupBean: PopupBean,
) : BaseBindingDialog<FrameBindingBase>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_activity

    override fun initViews() {
        AnalyticsTracker
        val bundle = Bundle()
        // The analytics bundle carries only the popup type, e.g. a bean with type 2 logs
        // main_activity_dialog_show with type=2.
        bundle.putInt("type", popupBean.type)
        AnalyticsTracker.logEvent(bundle, "main_activity_dialog_show")
        val slideUp = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_in_bottom)
        binding.contentLayout.startAnimation(slideUp)
        val alpha = AnimationUtils.loadAnimation(hostActivity, R.anim.dialog_alpha_in)
        // View animations begin on the first frame drawn, so making the frame visible right after
        // starting the fade still shows the whole fade.
        binding.frameContainer.startAnimation(alpha)
        binding.frameContainer.visibility = View.VISIBLE
        Glide.with(activity).load(popupBean.cover).into(binding.topImage)
        // The cover (iv_res) opens subscriptions and the close image (iv_close) closes the dialog.
        binding.topImage.setOnClickListenerDefault(OpenSubsClickAction(this))
        binding.bottomImage.setOnClickListenerDefault(DismissImageClickAction(this))
    }
}
