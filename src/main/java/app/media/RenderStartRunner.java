/*
 * Runs an optional task when video rendering starts, skipping it if null; every other info code is
 * ignored, and false marks the event unhandled.
 */
package app.media;

import android.media.MediaPlayer;

public final class RenderStartRunner implements MediaPlayer.OnInfoListener {
    public final Runnable task;

    public RenderStartRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (task != null) {
                task.run();
            }
        }
        return false;
    }
}
