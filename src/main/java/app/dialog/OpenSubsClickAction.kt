/*
 * Handles a tap on the popup's image. It logs the click with the popup type, opens SubsActivity
 * only when that type is 1, and dismisses the dialog in every case.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.coloring2.AnalyticsTracker
import com.welmero.newcolor.ui.subs.SubsActivity
import com.safedk.android.utils.Logger

class OpenSubsClickAction(
    private val dialog: PopupDialog
) : Function1<ImageView, Unit> {

    override fun invoke(p1: ImageView) {
        AnalyticsTracker.logDialogClick(dialog.popupBean.type)
        if (dialog.popupBean.type == 1) {
            val activity: FragmentActivity = dialog.activity
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                activity,
                Intent(
                    activity,
                    SubsActivity::class.java
                )
            )
        }
        dialog.dismiss()
    }

    companion object {
        /**
         * Logs the call, then starts the activity from the given context; a null intent returns
         * after logging and starts nothing.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(p0: Context, p1: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (p1 == null) {
                return
            }
            p0.startActivity(p1)
        }
    }
}
