/*
 * Removes the item whose id matches the event (the last one if several match), then refreshes the
 * empty-state view even when nothing matched.
 */
package app.events

import app.event.GalleryEvent

fun removeItem(fragment: MineFragment,event: GalleryEvent) {
    Thread.currentThread().name
    val list = fragment.adapter.items
    var findIndex = -1
    list.forEachIndexed { index, galleryEntity ->
        if (galleryEntity.imgEntity.id == event.id) {
            findIndex = index
        }
    }

    if (findIndex >= 0) {
        fragment.adapter.removeAt(findIndex)
    }
    fragment.updateEmptyState()
}
