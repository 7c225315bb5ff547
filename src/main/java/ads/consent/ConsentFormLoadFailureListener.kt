package ads.consent

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * A consent form that fails to load reports false, so startup goes on without it.
 */
class ConsentFormLoadFailureListener(val target: Any) : UserMessagingPlatform.OnConsentFormLoadFailureListener {

    /**
     * A load failure always reports false to the callback; the error message is read but not used.
     */
    override fun onConsentFormLoadFailure(e: FormError) {
        // The cast is unchecked. A target that is not a function fails here with
        // ClassCastException; a function with other parameter types fails at the invoke call.
        @Suppress("UNCHECKED_CAST")
        val loadAdListener = target as (Boolean) -> Unit
        e.message
        // False is reported whatever the error was.
        loadAdListener.invoke(false)
    }
}
