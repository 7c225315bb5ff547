package app.media;

import android.media.MediaPlayer;

import com.applovin.impl.adview.y;

public final class RenderStartRunner implements MediaPlayer.OnInfoListener {
    public final Runnable task;

    public RenderStartRunner(y task) {
        this.task = task;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only the first-rendered-frame event triggers the task; returning false leaves every
        // event unhandled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (task != null) {
                task.run();
            }
        }
        return false;
    }
}
