/*
 * Takes a loaded UMP consent form, stores it in ConsentHolder, and then either reports consent
 * straight away or shows the form and leaves ConsentFormDismissedListener to report the result.
 * first must be a (Boolean) -> Unit and second an Activity, or the casts throw ClassCastException.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import ads.consent.ConsentFormDismissedListener
import ads.consent.ConsentHolder

/**
 * 同意表单加载
 *
 * @param first 同意结果回调
 * @param second 当前Activity
 */
class ConsentFormLoadHandler(
    val first: Any?,
    val second: Any?
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    @Suppress("UNCHECKED_CAST")
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val callback = first as (Boolean) -> Unit
        val activity = second as Activity

        ConsentHolder.consentInformation.consentStatus
        ConsentHolder.consentForm = consentForm

        if (ConsentHolder.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            // 已获取同意
            callback(true)
        } else if (ConsentHolder.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // 需要显示同意表单
            ConsentHolder.consentForm.show(
                activity,
                ConsentFormDismissedListener(activity, callback)
            )
        } else {
            // Any other status, such as NOT_REQUIRED or UNKNOWN, is reported as consent granted
            // without showing the form.
            callback(true)
        }
    }
}
