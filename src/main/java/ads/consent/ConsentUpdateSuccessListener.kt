/*
 * After a consent information update succeeds, this loads the consent form if one is available,
 * and otherwise reports true to the ad callback at once. It reads
 * ConsentHolder.consentInformation, which must be assigned before this callback runs.
 */
package ads.consent

import android.app.Activity
import callback.LoadAdCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.consent.ConsentFormLoadHandler

class ConsentUpdateSuccessListener(
    private val context: Activity,
    private val loadAdListener: LoadAdCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        ConsentHolder.consentInformation.isConsentFormAvailable
        if (ConsentHolder.consentInformation.isConsentFormAvailable) {
            UserMessagingPlatform.loadConsentForm(
                context,
                ConsentFormLoadHandler(loadAdListener, context),
                ConsentFormLoadFailureListener(loadAdListener)
            )
        } else {
            // No form is available, so ad loading proceeds straight away.
            loadAdListener.invoke(true)
        }
    }
}
