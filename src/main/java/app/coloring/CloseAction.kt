/*
 * Close-button handler that posts a PaintClosedEvent on the default EventBus and releases the
 * shared resource music player. It then finishes the host activity if the fragment still has one.
 */
package app.coloring

import android.app.Activity
import android.widget.ImageView
import app.event.PaintClosedEvent
import app.media.ResourceMusicPlayer
import org.greenrobot.eventbus.EventBus

class CloseAction(val owner: PaintFragment) : Function1<ImageView, Unit> {

    override fun invoke(it: ImageView) {
        EventBus.getDefault().post(PaintClosedEvent())
        ResourceMusicPlayer.getInstance().release()
        val activity: Activity? = owner.activity
        activity?.finish()
    }
}
