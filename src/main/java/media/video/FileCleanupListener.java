/*
 * Adapts encode-task callbacks to a VideoMaker. Finish and error events go to the maker, and
 * progress goes to the maker's own listener when one is set. A cancelled or failed run deletes the
 * output file before the maker is told.
 */
package media.video;

import java.io.File;

import app.video.export.EncodeListenerAdapter;

public final class FileCleanupListener implements EncodeTask.ProgressListener {
    public final VideoMaker maker;
    public final String path;

    public FileCleanupListener(EncodeListenerAdapter listenerAdapter, String outputPath) {
        this.maker = listenerAdapter;
        this.path = outputPath;
    }

    @Override
    public void onFinished(boolean error) {
        // The output file is removed when encoding was cancelled.
        if (error) {
            File file = new File(path);
            // The delete result is ignored, so a missing file raises no error.
            file.delete();
        }
        maker.onFinished(error);
    }

    @Override
    public void onProgress(int progress, int svf) {
        final EncodeTask.ProgressListener listener = maker.listener;
        if (listener != null) {
            listener.onProgress(progress, svf);
        }
    }

    @Override
    public void onError() {
        maker.onError();
    }
}
