/*
 * Implements several callback interfaces in one class, casting the single target to whatever type
 * each callback needs; kind is read only by the Player.Listener forward. The target must match the
 * interface it is called through, or the cast throws ClassCastException. The item-click callback
 * treats target as an ImageListFragment: it logs an "image_click" event, reads the row at the
 * clicked position, turns its date text into a number, and passes that row's fields to
 * ColorPageHelper.start with "library" as the source tag.
 */
package app.home

import android.text.TextUtils
import android.view.View
import app.coloring2.AnalyticsTracker
import app.device.DateFormatUtils
import com.welmero.newcolor.ui.home.ImageListFragment
import com.welmero.newcolor.ui.paint.ColorPageHelper
import io.bidmachine.analytics.utils.ThrowableRunnable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.c0_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity
import net.pubnative.lite.sdk.views.CloseableContainer

class MultiCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : z1.d_2.a_2,
    LazyValue<Any>,
    ThrowableRunnable,
    ListenerSet.Event<Player.Listener>,
    CloseableContainer.OnCloseListener {

    override fun a(adapter: z1.d_2?, view: View, position: Int) {
        val fragment = target as ImageListFragment
        AnalyticsTracker
        AnalyticsTracker.logSimpleEvent("image_click")

        val data = fragment.contentAdapter.i[position]
        // A null or empty date becomes 0; any other text goes through DateFormatUtils.parseDate.
        val date = if (TextUtils.isEmpty(data.date)) 0L else DateFormatUtils.parseDate(data.date)

        val activity = fragment.activity
        // Without an attached activity the click is still logged, but no page opens.
        if (activity != null) {
            var source = data.source
            // A null source is passed on as an empty string.
            if (source == null) {
                source = ""
            }
            ColorPageHelper.start(
                activity,
                data.progress,
                data.id,
                data.resource,
                data.showThumb,
                data.finished,
                data.type,
                "library",
                date,
                data.categories,
                false,
                null,
                source,
                data.isNew,
                data.isDefaultCategory,
                data.categoryKey,
                data.newSkeleton,
            )
        }
    }

    override fun get(): Any {
        return io.bidmachine.ads.networks.adaptiverendering.g.f(
            target as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor,
        )
    }

    override fun run() {
        (target as io.bidmachine.analytics.service.a_2).c()
    }

    override fun invoke(listener: Player.Listener) {
        // kind 3 treats target as a SimpleBasePlayer.State; every other value treats it as a
        // VideoSize.
        when (kind) {
            3 -> SimpleBasePlayer.P(target as SimpleBasePlayer.State, listener)
            else -> c0_2.c_2.d(target as VideoSize, listener)
        }
    }

    override fun onClose() {
        (target as HyBidRewardedActivity).closeButtonClicked()
    }
}
