/*
 * Handles a chosen theme: the block passed to applySkin logs a theme_selected event with the id,
 * restarts background music only when lowEndDevice is false (null skips it), posts
 * ThemeChangedEvent, then finishes the activity.
 */
package com.welmero.newcolor.ui.theme

import android.os.Bundle
import app.coloring2.AnalyticsTracker
import app.media.BgmPlayer
import app.skin.DrawableProvider
import com.welmero.newcolor.util.MemoryUtil
import org.greenrobot.eventbus.EventBus
import events.ThemeChangedEvent

internal suspend fun ThemeSelectCoroutine(themeId: String, activity: ThemePreviewActivity) {
    DrawableProvider.getInstance().applySkin(null){
        AnalyticsTracker.logEvent(Bundle().apply { putString("id", themeId) }, "theme_selected")
        if(MemoryUtil.lowEndDevice == false) {
            BgmPlayer.stop()
            BgmPlayer.prepare()
            BgmPlayer.start()
        }
        EventBus.getDefault().post(ThemeChangedEvent())
        activity.finish()
    }
}
