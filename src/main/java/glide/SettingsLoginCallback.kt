/*
 * Handles the result of the sign-in flow launched from SettingsActivity. On success it logs a
 * user_login event tagged with the identity provider, refreshes the login state and starts a sync.
 * Otherwise it shows a short error toast.
 */
package glide

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.welmero.newcolor.ui.setting.SettingsActivity
import app.settings.SignInResultLambda
import sync.LoginSyncer
import app.coloring2.AnalyticsTracker

class SettingsLoginCallback(
    private val target: Any,
    private val type: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        // Both casts throw ClassCastException if this callback receives another activity or result
        // type.
        val activity = target as SettingsActivity
        val res = result as FirebaseAuthUIAuthenticationResult
        val onActivityResult: Int = SettingsActivity.HINT_OFF_STATE
        val idpResponse: IdpResponse? = res.getIdpResponse()
        idpResponse.toString()
        val resultCode: Int? = res.getResultCode()
        // -1 is Activity.RESULT_OK. A null code or any other code goes to the error branch.
        if (resultCode != null && resultCode == -1) {
            val providerType: String? = idpResponse?.getProviderType()
            // Provider ids map to short labels: google.com gives google, facebook.com gives
            // facebook, and any other or null provider gives other.
            val str = when (providerType) {
                "google.com" -> "google"
                "facebook.com" -> "facebook"
                else -> "other"
            }
            val analyticsTracker = AnalyticsTracker.firebaseAnalytics

            val tracker = AnalyticsTracker
            val bundle = Bundle().apply { putString("type", str) }
            AnalyticsTracker.logEvent(bundle, "user_login")
            activity.updateLoginState()
            // The sync starts only after the login state is refreshed, and it receives a
            // SignInResultLambda bound to the same activity.
            LoginSyncer.performSync(activity, SignInResultLambda(activity))

        } else {
            // With a null response the toast reads error null.
            ToastUtils.showShort("error " + (idpResponse?.error ?: null))
            idpResponse.toString()
        }
    }
}
