/*
 * Passes 2 to each of BgmPlayer's playback listeners when the first video frame renders; other
 * info codes are ignored, and returning false reports the event unhandled.
 */
package app.media;

import android.media.MediaPlayer;

import androidx.core.util.Consumer;

public final class RenderStartNotifier implements MediaPlayer.OnInfoListener {
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // 通知监听器：开始渲染
            for (Consumer<Object> listener : BgmPlayer.playbackListeners) {
                listener.accept(2);
            }
        }
        return false;
    }
}
