package ads.consent

import callback.LoadAdCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.utils.lazy.LazyValue
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity
import net.pubnative.lite.sdk.views.CloseableContainer

/**
 * One class serving three unrelated callbacks; each cast assumes target is of the matching type
 * and throws otherwise.
 */
class ConsentFailureListener(val target: Any) : ConsentInformation.OnConsentInfoUpdateFailureListener, LazyValue<Any?>, CloseableContainer.OnCloseListener {

    override fun get(): Any? {
        return InternalAd.c(target as InternalAd)
    }

    /**
     * Any consent update failure is reported as false; the error message is not used.
     */
    override fun onConsentInfoUpdateFailure(loadConsentErr: FormError) {
        val loadAdListener = target as LoadAdCallback
        loadConsentErr.message
        loadAdListener.invoke(false)
    }

    override fun onClose() {
        (target as HyBidInterstitialActivity).closeButtonClicked()
    }


}
