/*
 * Posted by EncodeCallback.onFinished, it runs on the main thread and hands the output file's
 * absolute path to the exporter's listener, if one is set.
 */
package app.video.export;

import java.io.File;

public final class NotifyPathRunnable implements Runnable {
    public final EncodeCallback callback;
    public final File file;

    public NotifyPathRunnable(EncodeCallback callback, boolean success, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        final EncodeCallback callback = this.callback;
        final String filePath = file.getAbsolutePath();
        final VideoExporter exporter = callback.exporter;
        if(exporter.listener != null)
            exporter.listener.onFinished(filePath);
    }
}
