/*
 * Handles a tap on the paint screen's hint button. When hints are charged, each hint that finds a
 * region spends one of five new-user hints first, then one stored hint_count, and logs hint_used.
 * With nothing left, it pauses music and asks AdConfigManager for a rewarded ad, handing it
 * HintRewardAction. When App.enableHint is true or timestampArray2 is still in the future, hints
 * are given without touching either counter.
 */
package app.coloring

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Toast

import app.ads.AdConfigManager
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import app.debug.DebugConfig
import app.media.ResourceMusicPlayer
import app.coloring2.AnalyticsTracker

class HintClickHandler(private val fragment: PaintFragment) : (RelativeLayout) -> Unit {
    override fun invoke(it: RelativeLayout) {
        val g = fragment
        // Taps while fillColorLayout reports mAnimating are dropped before any counter is read.
        if (g.binding?.fillColorLayout?.mAnimating == true) {
            return
        }
        if (DebugConfig.enabled && FenlaZoApp.instance.getBoolean("debug_hint_free", false)) {
            g.paintController?.zoomToNextFillRegion()
            return
        }
        if (!App.enableHint && g.timestampArray2 <= System.currentTimeMillis()) {
            // Five free hints for new users come first, then the purchased hint count.
            val newUserLeft = 5 - FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
            // Example: 3 new-user hints used and hint_count 0 gives 0 + 2 > 0, so a hint is
            // allowed; 5 used and hint_count 0 gives 0 and falls through to the rewarded ad.
            if (FenlaZoApp.instance.getInt("hint_count", 0) + newUserLeft > 0) {
                // A null controller counts as -1, which takes the same fallback as finding no
                // region; counters change only for a result of 0 or more.
                val next = g.paintController?.zoomToNextFillRegion() ?: -1
                next.toString()
                if (next >= 0) {
                    val used = FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                    if (used < 5) {
                        FenlaZoApp.instance.putInt("new_user_hint_count_used", used + 1)
                    } else {
                        val count = FenlaZoApp.instance.getInt("hint_count", 0)
                        FenlaZoApp.instance.putInt("hint_count", count - 1)
                    }
                    g.loadInitSource()
                    val imageId = g.viewModel?.artworkPath
                    // This is computed after the deduction, so remain_hint is what is left: 4 used
                    // becoming 5 with hint_count 3 logs 3.
                    val remain = 5 - FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                    val remainHint = FenlaZoApp.instance.getInt("hint_count", 0) + remain
                    val pct = g.progressPercent()
                    val bundle = Bundle()
                    bundle.putString("image_id", imageId)
                    bundle.putInt("remain_hint", remainHint)
                    bundle.putInt("percent", pct)
                    AnalyticsTracker.logEvent(bundle, "hint_used")
                } else {
                    g.showHintFallback()
                }
            } else {
                val activity = g.activity
                if (activity != null) {
                    ResourceMusicPlayer.getInstance().pause()
                    // A false return means no ad was shown; the user sees a toast and no hint is
                    // granted.
                    if (!AdConfigManager.showRewarded(activity, "hint", HintRewardAction(g))) {
                        Toast.makeText(g.context, "Ad is loading", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            // On this free path neither counter changes, and loadInitSource runs whatever the
            // result.
            if ((g.paintController?.zoomToNextFillRegion() ?: -1) >= 0) {
                val imageId = g.viewModel?.artworkPath
                val remain = 5 - FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val remainHint = FenlaZoApp.instance.getInt("hint_count", 0) + remain
                val pct = g.progressPercent()
                val bundle = Bundle()
                bundle.putString("image_id", imageId)
                bundle.putInt("remain_hint", remainHint)
                bundle.putInt("percent", pct)
                AnalyticsTracker.logEvent(bundle, "hint_used")
            } else {
                g.showHintFallback()
            }
            g.loadInitSource()
        }
    }
}
