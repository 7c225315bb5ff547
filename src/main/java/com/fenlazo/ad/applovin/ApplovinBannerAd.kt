/*
 * Loads an AppLovin MAX banner into a given ViewGroup, alongside an Amazon DTB bid request sized
 * for the device, and ties the banner's auto-refresh and teardown to a Lifecycle. loadBanner
 * waits, retrying every five seconds, until the shared AppLovin SDK reports initialized, then
 * builds the view, registers this object as a lifecycle observer and stores the view in
 * bannerView. onStateChanged starts refresh on ON_START, pauses it on ON_STOP, and removes and
 * destroys the view on ON_DESTROY. The pending retry timer in disposable is shared by both paths,
 * so a new call or a destroy event cancels it.
 */
package com.fenlazo.ad.applovin

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import ad.config.AdListener
import ads.AmazonBannerCallback
import ads.BannerAdListener
import ads.PlacementRevenueListener
import app.analytics.AdRevenueLogger
import app.json.LogUtil
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ApplovinBannerAd : LifecycleEventObserver {
    var bannerView: MaxAdView? = null
    var listener: AdListener? = null
    private var disposable: Disposable? = null


    fun loadBanner(context: WeakReference<Context>, lifecycle: Lifecycle, codeWidth: Int, viewGroup: ViewGroup, bannerId: String, placement: String, listener: AdListener?) {
        // A destroyed lifecycle ends the chain: the pending retry is cancelled and no view is
        // created.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable?.dispose()
            return
        }
        val applovinSdk = AppLovinSdkHolder.holder.getInstance().sdk
        if (applovinSdk?.isInitialized != true) {
            disposable?.dispose()
            // Cancelling first keeps at most one retry pending; the retry re-enters loadBanner
            // with the same arguments, so the destroyed check above stops it once the lifecycle
            // ends.
            disposable = Flowable.timer(5, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                loadBanner(context, lifecycle, codeWidth, viewGroup, bannerId, placement, listener)
            }
            return
        }
        disposable?.dispose()

        lifecycle.addObserver(this)
        this.listener = listener
        val banner: MaxAdView

        var maxFormat = MaxAdFormat.BANNER
        banner = MaxAdView(bannerId, maxFormat, AppLovinSdkHolder.holder.getInstance().sdk, context.get())
        banner.setRevenueListener(PlacementRevenueListener(placement, 0))
        banner.setListener(BannerAdListener(this,placement))

        // Height is 90 on tablets and 50 otherwise, scaled by screen density; for example 50 at
        // density 2.0 gives a layout height of 100 pixels.
        val heightPx: Int = if (AppLovinSdkUtils.isTablet(context.get())) 90 else 50
        val heightDp = (heightPx * banner.context.resources.displayMetrics.density).toInt()
        banner.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp))
        banner.setBackgroundColor(Color.TRANSPARENT)

        viewGroup.addView(banner)
        LogUtil.log(Log.VERBOSE,"SDK-AD","banner load")
        // Load the ad
        var slotID = ""
        if (AppLovinSdkUtils.isTablet(banner.getContext())) {
            val ai = banner.context.packageManager.getApplicationInfo(
                banner.context.packageName,
                PackageManager.GET_META_DATA
            )
            slotID = ai.metaData.getString("AmazonTabletBannerSlotId") ?: ""
            // On tablets only the DTB request size switches to LEADER; the MaxAdView was already
            // created with the BANNER format.
            maxFormat = MaxAdFormat.LEADER
        } else {
            val ai = banner.context.packageManager.getApplicationInfo(
                banner.context.packageName,
                PackageManager.GET_META_DATA
            )
            slotID = ai.metaData.getString("AmazonBannerSlotId") ?: ""
        }
        val dtbAdSize = DTBAdSize(maxFormat.size.width, maxFormat.size.height, slotID)
        val dtbAdRequest = DTBAdRequest()
        dtbAdRequest.setSizes(dtbAdSize)
        dtbAdRequest.loadAd(AmazonBannerCallback(banner))
        AdRevenueLogger.logAdFailure("adsdk_request", banner.adUnitId, "", "", placement, "banner")

        bannerView = banner
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                bannerView?.startAutoRefresh()
            }
            Lifecycle.Event.ON_STOP -> {
                bannerView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                bannerView?.stopAutoRefresh()
            }

            Lifecycle.Event.ON_DESTROY -> {
                disposable?.dispose()
                this.listener = null
                // The view is detached from its parent before destroy so the container no longer
                // holds it, and removing the observer last stops further events reaching this
                // instance.
                val _adView = bannerView
                if (_adView != null) {
                    val parent = _adView.parent
                    if (parent is ViewGroup) {
                        parent.removeView(_adView)
                    }
                }
                bannerView?.destroy()
                bannerView = null

                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    companion object {
        var instance: ApplovinBannerAd? = null

    }
}
