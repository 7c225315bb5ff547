/*
 * Runs the given task on every video size report, ignoring the reported width and height.
 */
package app.media;

import android.media.MediaPlayer;

public final class VideoSizeRunner implements MediaPlayer.OnVideoSizeChangedListener {
    public final Runnable task;

    public VideoSizeRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        task.run();
    }
}
