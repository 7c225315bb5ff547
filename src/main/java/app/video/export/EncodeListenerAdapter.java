/*
 * Subclass of VideoMaker that passes the finish and error callbacks on to its listener field,
 * which EncodeSubscriber sets to an EncodeCallback before each encode. When no listener is set,
 * these calls are dropped.
 */
package app.video.export;

import media.video.VideoMaker;

public final class EncodeListenerAdapter extends VideoMaker {
    public final VideoExporter exporter; // adaptee

    public EncodeListenerAdapter(VideoExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public void onFinished(boolean success) {
        if(listener != null) {
            listener.onFinished(success);
        }
    }

    @Override
    public void onError() {
        if(listener != null) {
            listener.onError();
        }
    }
}
