/*
 * Posted by EncodeCallback.onError, it reports a failed encode to the exporter's listener as
 * onCancelled, if a listener is set.
 */
package app.video.export;

public final class CompleteRunnable implements Runnable {
    public final EncodeCallback callback;

    public CompleteRunnable(EncodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.exporter.listener != null)
            callback.exporter.listener.onCancelled();
    }
}
