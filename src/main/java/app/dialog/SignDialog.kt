/*
 * Standard sign-in dialog: on view setup it logs "sign_in_show", the same event name
 * RewardSignDialog uses, and runs SignInInitCoroutine on the activity's lifecycle scope with the
 * IO dispatcher. The close button is handled by SignInCloseAction.
 */
package app.dialog

import app.coloring2.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.BaseShareSheetPanelBinding
import ui.util.setOnClickListenerDefault
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignDialog(override val activity: FragmentActivity,
                 val onRewardCallback: (Int) -> Unit) :
    app.base.BaseBindingDialog<BaseShareSheetPanelBinding>(activity) {
    override fun getLayoutId() = R.layout.layout_dialog_sign

    override fun initViews() {
        AnalyticsTracker.logSimpleEvent("sign_in_show")

        activity.lifecycleScope.launch(Dispatchers.IO) { SignInInitCoroutine(this@SignDialog).run() }

        binding.closeButton.setOnClickListenerDefault(SignInCloseAction(this))
    }
}
