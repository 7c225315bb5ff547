package app.video.export;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.subscription.Subscription;
import com.welmero.newcolor.view.CycleView;

/**
 * Holds export state; listener callbacks are delivered on the main thread through handler.
 */
public final class VideoExporter {
    public final String tag = VideoExporter.class.getSimpleName();
    public final Activity activity;
    public final View view;
    public Subscription subscription;
    public final EncodeListenerAdapter listenerAdapter = new EncodeListenerAdapter(this);
    public final Handler handler;
    public VideoExportListener listener;

    public VideoExporter(final CycleView view, final FragmentActivity activity) {
        this.activity = activity;
        this.view = view;
        // Bound to the main looper so posted runnables can touch UI from the listener.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Callbacks from one export; onFinished receives an absolute file path.
     */
    public interface VideoExportListener {
        void onStarted();
        void onCancelled();
        void onProgress(int progress, int imageCount);
        void onFinished(String fileName);
    }
}
