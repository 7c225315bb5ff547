/*
 * Holds the state shared by one video export: the stream subscription stored by EncodeSubscriber,
 * the EncodeListenerAdapter that runs encodes, the main-looper handler that the callback runnables
 * post to, and the listener they notify. cancel disposes the stream first and then cancels the
 * adapter.
 */
package app.video.export;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import com.welmero.newcolor.view.CycleView;

public final class VideoExporter {
    public final String tag = VideoExporter.class.getSimpleName();
    public final Activity activity;
    public final View view;
    public Disposable subscription;
    public final EncodeListenerAdapter listenerAdapter = new EncodeListenerAdapter(this);
    public final Handler handler;
    public VideoExportListener listener;

    public VideoExporter(final CycleView view, final FragmentActivity activity) {
        this.activity = activity;
        this.view = view;
        // The handler is bound to the main looper, so every runnable the encode callbacks post
        // reaches the listener on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /** Stops the stream and any encode still running. */
    public void cancel() {
        if (subscription != null) subscription.dispose();
        listenerAdapter.cancel();
    }

    public interface VideoExportListener {
        void onStarted();
        void onCancelled();
        void onProgress(int progress, int imageCount);
        void onFinished(String fileName);
    }
}
