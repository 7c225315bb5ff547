/*
 * Shows an app open ad by adding a new, empty RelativeLayout to the activity's content view and
 * handing it, with bidToken, to the splash handler of splashAd. Nothing is shown when splashAd is
 * null, and the context argument is not used.
 */
package ads.mintegral

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import mediation.BaseAppOpenAdAdapter

class MintegralAppOpenAd(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : BaseAppOpenAdAdapter(configuration, callback) {

    /**
     * Passed as is to the splash handler's show call and may be null.
     */
    @JvmField
    var bidToken: String? = null

    override fun showAd(context: Context) {
        if (splashAd != null) {
            val v = RelativeLayout(activity)
            // The container goes in as the last child of the activity's root content view, so the
            // splash handler can draw into it above the existing layout.
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(v)

            val splashHandler = splashAd?.splashHandler
            splashHandler?.show(v, bidToken)
        }
    }
}
