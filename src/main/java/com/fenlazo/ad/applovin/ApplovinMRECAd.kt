/*
 * Lifecycle observer that reacts only to ON_DESTROY, by removing itself from the source's
 * lifecycle; all other events are ignored.
 */
package com.fenlazo.ad.applovin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ApplovinMRECAd : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }
}
