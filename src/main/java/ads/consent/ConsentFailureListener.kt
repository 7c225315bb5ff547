package ads.consent

import callback.LoadAdCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * The cast assumes target is the consent result callback and throws otherwise.
 */
class ConsentFailureListener(val target: Any) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Any consent update failure is reported as false; the error message is not used.
     */
    override fun onConsentInfoUpdateFailure(loadConsentErr: FormError) {
        val loadAdListener = target as LoadAdCallback
        loadConsentErr.message
        loadAdListener.invoke(false)
    }
}
