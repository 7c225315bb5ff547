/*
 * Reward-style sign-in dialog that logs "sign_in_show" when its views are set up. It then runs
 * signInInitCoroutine2 on the activity's lifecycle scope with the IO dispatcher, so that work is
 * tied to the activity, not to the dialog. The icon view's click goes to DismissImageClickAction2.
 */
package app.dialog

import app.coloring2.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerBaseBinding
import ui.util.setOnClickListenerDefault
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardSignDialog(override val activity: FragmentActivity,
                       val onRewardCallback: (Int) -> Unit) :
    app.base.BaseBindingDialog<RecyclerBaseBinding>(activity) {
    override fun getLayoutId() = R.layout.layout_dialog_sign_2

    override fun initViews() {
        AnalyticsTracker.logSimpleEvent("sign_in_show")

        activity.lifecycleScope.launch(Dispatchers.IO) { signInInitCoroutine2(this@RewardSignDialog) }

        binding.iconView.setOnClickListenerDefault(DismissImageClickAction2(this))
    }
}
