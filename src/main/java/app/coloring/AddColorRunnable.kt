/*
 * Moves a colour group to the end of the mediator's colour list. It then optionally runs a guide
 * step and plays a sound, and schedules the group's automatic selection half a second later.
 */
package app.coloring

import app.adapter.BaseColorAdapter
import app.model.ColorGroup
import happy.color.number.zen.coloring.paint.art.R

class AddColorRunnable(
    val host: FillColorMediator,
    val colorInfo: ColorGroup,
    val delayMs: Int,
) : Runnable {

    override fun run() {
        val mediator = host
        val group = colorInfo
        val adapter = mediator.colorAdapter
        // Removing any existing copy first keeps the group from appearing twice; a new group skips
        // removal because indexOf returns -1.
        val indexOf = adapter.items.indexOf(group)
        if (indexOf != -1) {
            adapter.removeAt(indexOf)
        }
        BaseColorAdapter.prepareForInsert(adapter)
        // Only a successful add is announced, at the new last index.
        if (adapter.mutableItems().add(group)) {
            adapter.notifyItemInserted(adapter.items.size - 1)
        }
        if (mediator.showGuide == true) {
            val value = ColorDetailFragment.instance
            value.handler.postDelayed(ColorDetailTask(value, 2), 0 * 200L)
        }
        if (mediator.soundEnabled) {
            val effects = mediator.soundEffects
            if (effects != null && effects.enabled) {
                // Sound ids are cached per raw resource. A cache miss loads the sound, and a
                // non-positive id plays nothing.
                var soundId = effects.soundIds[R.raw.sound_color_group] as Int?
                if (soundId == null) {
                    soundId = effects.loadColorGroupSound()
                }
                if (soundId > 0) {
                    effects.soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                }
            }
        }
        // delayMs is handed over as the colour index that DelayedSelectRunnable looks up 500 ms
        // later.
        mediator.handler.postDelayed(DelayedSelectRunnable(mediator, delayMs), 500L)
    }
}
