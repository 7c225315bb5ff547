/*
 * Holds the current encode task and a progress listener, and offers one shared single-thread
 * executor whose daemon threads are named VideoMaker-N. cancel sets both task flags so the encode
 * loop ends at its next check.
 */
package media.video;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class VideoMaker {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public long threadCount = 0L;
        @Override
        public final Thread newThread(@NonNull Runnable runnable) {
            // Daemon threads do not keep the process alive while an encode is pending.
            final Thread thread = new Thread(runnable, "VideoMaker-" + threadCount++);
            thread.setDaemon(true);
            return thread;
        }
    });
    public EncodeTask encodeTask;
    public EncodeTask.ProgressListener listener;

    public final void cancel() {
        if (encodeTask != null) {
            encodeTask.setCancelled(true);
            encodeTask.setRunning(false);
        }
    }

    public void onFinished(boolean cancelled) {
        throw null;
    }

    public void onError() {
        throw null;
    }
}
