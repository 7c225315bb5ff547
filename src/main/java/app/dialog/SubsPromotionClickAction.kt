/*
 * Click action for a promotion dialog that opens the subscription screen, logs a click event and
 * dismisses the dialog, in that order.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.welmero.newcolor.ui.subs.SubsActivity
import com.safedk.android.utils.Logger

class SubsPromotionClickAction(private val dialog: ActivityDialog) : Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        // The intent is built right here and is never null, so the null check in
        // startActivityWithLog never skips this call.
        startActivityWithLog(dialog.activity, Intent(dialog.activity, SubsActivity::class.java))
        app.coloring2.AnalyticsTracker.logSimpleEvent("subs_promotion_dialog_click")
        dialog.dismiss()
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            // This line is written before the null check, so it appears even when no activity is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
