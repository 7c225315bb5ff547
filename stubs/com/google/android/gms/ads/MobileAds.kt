// Stand-in for the Google Mobile Ads SDK (not served): there is no ad network here. initialize()
// reports every adapter ready on the main thread, as the SDK does, so what waits on it runs.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private var requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        // Never read here; the SDK applies it to later requests.
        this.requestConfiguration = requestConfiguration
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        val status = InitializationStatus(
            mapOf("com.google.android.gms.ads.MobileAds" to AdapterStatus(AdapterStatus.State.READY, "", 0))
        )
        Handler(Looper.getMainLooper()).post { listener?.onInitializationComplete(status) }
    }
}
