/*
 * Keeps the MineFragment gallery in step with gallery events: each event either refreshes or
 * removes one item, launched in the fragment's lifecycle scope, and the progress count is then
 * refreshed.
 */
package app.events

import kotlinx.coroutines.launch

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.event.GalleryEvent

class GalleryEventObserver(val owner: MineFragment) : Observer<GalleryEvent> {

    override fun onChanged(event: GalleryEvent) {
        val fragment = owner
        when (event.type) {
            "color_complete" -> {
                // A finished picture belongs to the completed view, so it is refreshed there and
                // dropped from the in-progress list.
                if (fragment.showCompleted) {
                    fragment.lifecycleScope.launch { refreshItem(fragment, event) }
                } else {
                    fragment.lifecycleScope.launch { removeItem(fragment, event) }
                }
            }
            "gallery_restart" -> {
                // Restarting moves a picture back to in progress, the reverse of the
                // color_complete case.
                if (fragment.showCompleted) {
                    fragment.lifecycleScope.launch { removeItem(fragment, event) }
                } else {
                    fragment.lifecycleScope.launch { refreshItem(fragment, event) }
                }
            }
            "gallery_delete" -> {
                fragment.lifecycleScope.launch { removeItem(fragment, event) }
            }
            else -> {
                fragment.lifecycleScope.launch { refreshItem(fragment, event) }
            }
        }
        fragment.refreshProgressCount()
    }
}
