/*
 * Implements three callbacks on one untyped target, and each callback casts it to the type it
 * needs. An item click on the daily fragment's adapter opens the coloring page for that challenge.
 * An analytics event passes the target to DefaultAnalyticsCollector. A web message is relayed to a
 * WebViewBridgeInterface.
 */
package app.daily

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import com.welmero.newcolor.ui.paint.ColorPageHelper
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import app.coloring2.AnalyticsTracker
import app.device.DateFormatUtils
import z1.d_2

internal class ImageClickListener(private val target: Any) : d_2.a_2, WebViewCompat.WebMessageListener, ListenerSet.Event<AnalyticsListener> {
    override fun a(adapter: d_2<*, *>, view: View, position: Int) {
        val fragment = target as DailyFragment
        // The click is logged before the bean check, so taps on rows without a LibraryBean are
        // still counted.
        AnalyticsTracker.logSimpleEvent("image_click")
        val libraryBean = fragment.dailyAdapter.i[position].libraryBean
        if (libraryBean != null) {
            val activity = fragment.activity
            // Nothing opens when the fragment is not attached to an activity.
            if (activity != null) {
                // dateMillis stays 0 when the bean has an empty date; otherwise it is the value
                // returned by DateFormatUtils.parseDate.
                var dateMillis = 0L
                if (!TextUtils.isEmpty(libraryBean.date)) {
                    val date = libraryBean.date
                    val parsed = DateFormatUtils.parseDate(date)
                    dateMillis = parsed
                }
                // The page gets the bean's progress, id, resource, thumbnail, finished flag, type,
                // date and categories, tagged "daily", with the other arguments fixed.
                ColorPageHelper.start(activity, libraryBean.progress, libraryBean.id, libraryBean.resource, libraryBean.showThumb, libraryBean.finished, libraryBean.type, "daily", dateMillis, libraryBean.categories, false, null, null, false, false, null, libraryBean.newSkeleton)
            }
        }
    }

    override fun invoke(call: AnalyticsListener) {
        DefaultAnalyticsCollector.T(target as AnalyticsListener.EventTime, call)
    }

    override fun onPostMessage(view: WebView, message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JavaScriptReplyProxy) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }
}
