/*
 * Process-wide channel for gallery events, built around one lazily created, synchronized singleton
 * that wraps a MutableLiveData. Observers are registered forever, so each must be removed with
 * removeObserver or it stays subscribed.
 */
package app.coloring

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.event.GalleryEvent

class SharedEventSource {
    companion object {
        val instance: SharedEventSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory)
    }

    val liveData = MutableLiveData<GalleryEvent>()
    fun observe(observer: Observer<in GalleryEvent>) {
        liveData.observeForever(observer)
    }

    fun removeObserver(observer: Observer<in GalleryEvent>) {
        liveData.removeObserver(observer)
    }
}
