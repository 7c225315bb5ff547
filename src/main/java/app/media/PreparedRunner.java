/*
 * Runs the given task when a player finishes preparing, ignoring which player reported it.
 */
package app.media;

import android.media.MediaPlayer;

public final class PreparedRunner implements MediaPlayer.OnPreparedListener {
    public final Runnable task;

    public PreparedRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        task.run();
    }
}
