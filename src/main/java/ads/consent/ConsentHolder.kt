/*
 * Shares the consent form and consent information; reading either before it is assigned throws.
 */
package ads.consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

object ConsentHolder {
    lateinit var consentForm: ConsentForm
    lateinit var consentInformation: ConsentInformation
}
