/*
 * Gathers five unrelated callback interfaces into one stateless object, so calls can come in any
 * order. Most overrides cast their untyped argument to the one concrete type they expect and
 * forward to it: serializing a messaging event extension, resolving an adapter item type,
 * refreshing a colour panel and reporting an ad load success. An argument of any other type fails
 * with ClassCastException.
 */
package app.bridge

import android.os.Bundle
import app.adapter.MultiTypeAdapter
import app.encoding.PayloadTransformer
import app.panel.ColorPanel
import app.playback.ListenerQueue
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.welmero.newcolor.bean.ChallengeImageBean
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

class CompositeHandler() :
    ListenerQueue.Event,
    Bundleable.Creator<Bundleable>,
    MultiTypeAdapter.ItemTypeResolver,
    PayloadTransformer,
    Executable {

    override fun apply(value: Any): ByteArray {
        return (value as MessagingClientEventExtension).toByteArray()
    }

    /**
     * Missing keys fall back to 0, or to -1 for the last two ints. The nested MediaItem is built
     * only when its sub-bundle exists; otherwise null is passed.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return Player.PositionInfo(
            null,
            bundle.getInt(Player.PositionInfo.l, 0),
            bundle.getBundle(Player.PositionInfo.m)?.let { MediaItem.p.fromBundle(it) },
            null,
            bundle.getInt(Player.PositionInfo.n, 0),
            bundle.getLong(Player.PositionInfo.o, 0),
            bundle.getLong(Player.PositionInfo.p, 0),
            bundle.getInt(Player.PositionInfo.q, -1),
            bundle.getInt(Player.PositionInfo.r, -1)
        )
    }

    /**
     * The list element at position must be a ChallengeImageBean, and its type field becomes the
     * view type.
     */
    override fun getItemType(position: Int, list: List<*>): Int {
        return (list[position] as ChallengeImageBean).type
    }

    /**
     * The panel is refreshed before observers are told it changed.
     */
    override fun invoke(listener: Any) {
        val panel = listener as ColorPanel
        panel.refresh()
        panel.notifyChanged()
    }

    override fun execute(callback: Any) {
        (callback as AdProcessCallback).processLoadSuccess()
    }

    /**
     * Both arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(entry: ColorPanel.Entry, flag: Boolean) : this()
}
