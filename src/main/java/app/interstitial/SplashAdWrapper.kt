/*
 * Forwards splash ad calls (preload, listeners, show, destroy) to a splashHandler assigned from
 * outside. Nothing here creates that handler, so every method is a no-op until the field is set.
 */
package app.interstitial

import android.widget.RelativeLayout
import com.mbridge.msdk.out.MBSplashHandler
import ads.appopen.BaseAppOpenAdAdapter

class SplashAdWrapper {

    @JvmField
    var splashHandler: MBSplashHandler? = null

    fun destroy() {
        splashHandler?.onDestroy()
    }

    fun preLoad() {
        splashHandler?.preLoad()
    }

    fun preLoadByToken(token: String) {
        splashHandler?.preLoadByToken(token)
    }

    fun setLoadListener(listener: BaseAppOpenAdAdapter?) {
        splashHandler?.setSplashLoadListener(listener)
    }

    fun setShowListener(listener: BaseAppOpenAdAdapter?) {
        splashHandler?.setSplashShowListener(listener)
    }

    fun show(container: RelativeLayout?) {
        splashHandler?.show(container)
    }
}
