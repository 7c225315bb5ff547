/*
 * Posted by EncodeCallback.onProgress, it gives the current progress and its maximum, stored here
 * as imageCount, to the exporter's listener if one is set.
 */
package app.video.export;

public final class ProgressRunnable implements Runnable {
    public final EncodeCallback callback;
    public final int progress;
    public final int imageCount;

    public ProgressRunnable(EncodeCallback callback, int progress, int imageCount) {
        this.callback = callback;
        this.progress = progress;
        this.imageCount = imageCount;
    }

    @Override
    public void run() {
        if(callback.exporter.listener != null)
            callback.exporter.listener.onProgress(progress, imageCount);
    }
}
