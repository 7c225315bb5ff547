/*
 * Observes a lifecycle only to unregister itself on ON_DESTROY; every other event is ignored, so
 * it holds no ad state.
 */
package com.fenlazo.ad.admob

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AdmobBannerAd : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }
}
