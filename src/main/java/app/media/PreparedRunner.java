package app.media;

import android.media.MediaPlayer;

import com.amazon.aps.ads.activity.c_2;

public final class PreparedRunner implements MediaPlayer.OnPreparedListener {
    public final Runnable task;

    public PreparedRunner(c_2 task) {
        this.task = task;
    }

    /**
     * Runs the stored task every time the player reports it is prepared.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        task.run();
    }
}
