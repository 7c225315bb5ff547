/*
 * Receives the encoder's progress, finish and error callbacks and turns each one into a runnable
 * posted to the exporter's main-looper handler. This way the export listener is only called on the
 * main thread. A finish reports the file held here, and an error is reported as a cancellation.
 */
package app.video.export;

import java.io.File;

import media.video.EncodeTask;

public final class EncodeCallback implements EncodeTask.ProgressListener {
    public final VideoExporter exporter;
    public final File file;

    public EncodeCallback(VideoExporter exporter, File file) {
        this.exporter = exporter;
        this.file = file;
    }

    @Override
    public void onProgress(final int progress, final int maxValue) {
        final VideoExporter exporter = this.exporter;
        exporter.handler.post(new ProgressRunnable(this,progress, maxValue));
    }

    @Override
    public void onFinished(final boolean success) {
        final VideoExporter exporter = this.exporter;
        final String tag = exporter.tag;
        exporter.handler.post(new NotifyPathRunnable(this, success, file));
    }

    @Override
    public void onError() {
        final VideoExporter exporter = this.exporter;
        // An error becomes a CompleteRunnable, which the listener sees as onCancelled.
        exporter.handler.post(new CompleteRunnable(this));
    }
}
