/*
 * When the consent form is dismissed, this asks the User Messaging Platform to load a consent form
 * again, with a load handler and a failure listener built on the same ad callback; the dismissal
 * error is not read.
 */
package ads.consent

import android.app.Activity
import callback.LoadAdCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.consent.ConsentFormLoadHandler

class ConsentFormDismissedListener(
    private val context: Activity,
    private val loadAdListener: LoadAdCallback
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(loadAndShowConsentFormError: FormError?) {
        UserMessagingPlatform.loadConsentForm(
            context,
            ConsentFormLoadHandler(loadAdListener, context),
            ConsentFormLoadFailureListener(loadAdListener)
        )
    }
}
