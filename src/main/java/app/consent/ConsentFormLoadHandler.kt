package app.consent

import android.app.Activity
import app.listener.ListenerQueue
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.utils.lazy.LazyValue
import ads.consent.ConsentFormDismissedListener
import ads.consent.ConsentHolder

/**
 * 共用回调：监听事件分发、延迟取值、同意表单加载
 *
 * @param first 广告对象或同意结果回调
 * @param second 预估价格或当前Activity
 */
class ConsentFormLoadHandler(
    val first: Any?,
    val second: Any?
) : ListenerQueue.Event<EventTarget>,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    LazyValue<Any?> {

    /**
     * Valid only when first is an InternalAd and second an EstimatedPrice; any other pair throws
     * ClassCastException.
     */
    override fun get(): Any? {
        return InternalAd.d(first as InternalAd, second as Waterfall.Result.EstimatedPrice)
    }

    override fun invoke(listener: EventTarget) {
        listener.onEvent()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // In this role first must be a (Boolean) -> Unit and second an Activity, or the casts
        // throw.
        val callback = first as (Boolean) -> Unit
        val activity = second as Activity

        ConsentHolder.consentInformation.consentStatus
        ConsentHolder.consentForm = consentForm

        // Only REQUIRED shows the form; OBTAINED and every other status report true at once.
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
            callback(true)
        }
    }
}
