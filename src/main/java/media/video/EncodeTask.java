/*
 * Builds a video from one still image and a filled vector overlay, driving a native encoder frame
 * by frame on the thread that calls run and reporting to a progress listener. run prepares the
 * encoder by the concrete input type and then loops over encodeFrame. The cancelled and running
 * flags are guarded by lock so other threads can stop the loop. input and encoder must be set
 * before run.
 */
package media.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.welmero.ovideo.NVideoEncoder;

import java.io.File;

public final class EncodeTask implements Runnable {
    public EncodeInput input;
    public final ProgressListener listener;
    public final Object lock = new Object();
    public boolean cancelled;
    /**
     * Must be true before run reaches the loop; otherwise the loop exits on its first pass without
     * encoding anything.
     */
    public boolean running;
    public NVideoEncoder encoder;
    public final String outputPath;
    /**
     * Stays -1 until preparation finishes, then counts encoded frames from zero.
     */
    public int progress = -1;
    /**
     * Frame total from drawer preparation. The encoder is prepared only when it is above zero, and
     * the loop stops once progress reaches it.
     */
    public int frameCount;

    public EncodeTask(FileCleanupListener listener, String outputPath) {
        this.listener = listener;
        this.outputPath = outputPath;
    }

    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public final void setCancelled(boolean cancelled) {
        synchronized (lock) {
            this.cancelled = cancelled;
        }
    }

    public final void setRunning(boolean running) {
        synchronized (lock) {
            this.running = running;
        }
    }

    @Override
    public void run() {
        if (input != null && encoder != null) {
            boolean canEncode = false;
            if (input instanceof PathImageInput) {
                encoder.init();
                final PathImageInput input = (PathImageInput) this.input;
                // The overlay path is filled in opaque black on a bitmap of the target size.
                Paint overlayPaint = new Paint();
                overlayPaint.setColor(0xFF000000);
                Bitmap overlayBmp = Bitmap.createBitmap(input.size[0], input.size[1], Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBmp);
                overlayCanvas.drawPath(input.overlayPath, overlayPaint);
                if (overlayBmp != null) {
                    if (overlayBmp.getWidth() != input.size[0] || overlayBmp.getHeight() != input.size[1]) {
                        overlayBmp = Bitmap.createScaledBitmap(overlayBmp, input.size[0], input.size[1], true);
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(input.imageFile.getAbsolutePath());
                    // A missing or undecodable image gives null here. Preparation is then skipped,
                    // canEncode stays false and onError follows.
                    Bitmap scaledBmp = bitmap != null ? Bitmap.createScaledBitmap(bitmap, input.size[0], input.size[1], false) : null;
                    if (scaledBmp != null) {
                        frameCount = encoder.prepareNormalDrawer(scaledBmp, overlayBmp, input.size, input.offset, input.background, input.mirror);
                        overlayBmp.recycle();
                        scaledBmp.recycle();
                        if (frameCount > 0) {
                            canEncode = encoder.prepareEncoder(outputPath, input.size);
                        }
                    }
                }
            } else if (input instanceof DualImageInput) {
                encoder.init();
                final DualImageInput input = (DualImageInput) this.input;
                Paint overlayPaint = new Paint();
                overlayPaint.setColor(0xFF000000);
                Bitmap overlayBmp = Bitmap.createBitmap(input.size[0], input.size[1], Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBmp);
                overlayCanvas.drawPath(input.overlayPath, overlayPaint);

                if (overlayBmp.getWidth() != input.size[0] || overlayBmp.getHeight() != input.size[1]) {
                    overlayBmp = Bitmap.createScaledBitmap(overlayBmp, input.size[0], input.size[1], true);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(input.imageFile.getAbsolutePath());
                Bitmap scaledBmp = bitmap != null ? Bitmap.createScaledBitmap(bitmap, input.size[0], input.size[1], false) : null;
                if (scaledBmp != null) {
                    boolean recycleMask = false;
                    Bitmap maskBmp = input.mask;
                    // Only a rescaled copy of the mask is recycled later; the mask held by the
                    // input is left as it is.
                    if (maskBmp.getWidth() != input.size[0] || maskBmp.getHeight() != input.size[1]) {
                        recycleMask = true;
                        maskBmp = Bitmap.createScaledBitmap(maskBmp, input.size[0], input.size[1], true);
                    }
                    frameCount = encoder.prepareColoredDrawer(scaledBmp, overlayBmp, maskBmp, input.size, input.offset, input.background, input.mirror);
                    overlayBmp.recycle();
                    scaledBmp.recycle();
                    overlayBmp.recycle();
                    scaledBmp.recycle();
                    if (recycleMask) {
                        maskBmp.recycle();
                    }
                    if (frameCount > 0) {
                        canEncode = encoder.prepareEncoder(outputPath, input.size);
                    }
                }
            } else {
                throw new RuntimeException("not implement inputs");
            }
            progress = 0;
            // A failed preparation fires onError and marks the task cancelled, so the loop never
            // runs and onFinished is still called with true.
            if (!canEncode) {
                listener.onError();
                setCancelled(true);
            }
            while (!isCancelled()) {
                boolean running;
                synchronized (this.lock) {
                    running = this.running;
                }
                // Example: with frameCount 90, frames 0 to 89 are encoded and the loop ends when
                // progress hits 90. Clearing running or interrupting the thread ends it sooner
                // without setting cancelled.
                if (!running || this.progress >= this.frameCount || Thread.currentThread().isInterrupted()) {
                    break;
                }
                // A negative result counts as failure: the task is cancelled, no progress is
                // reported for this frame, and the loop condition then ends it.
                if (encoder.encodeFrame() < 0) {
                    setCancelled(true);
                    continue;
                }
                this.listener.onProgress(progress, frameCount);
                this.progress++;
            }
            // After a cancel the listener hears first and the encoder is released after. On normal
            // completion the encoder is released before the listener is told.
            if (isCancelled()) {
                this.listener.onFinished(isCancelled());
                encoder.release();
            } else {
                encoder.release();
                this.listener.onFinished(isCancelled());
            }
            return;
        }
        throw new RuntimeException("not init");

    }

    public static class EncodeInput {
    }

    /**
     * size holds width at index 0 and height at index 1, used for every bitmap and for the
     * encoder.
     */
    public static final class PathImageInput extends EncodeInput {
        public File imageFile;
        public Path overlayPath;
        public int[] offset;
        public int[] size;
        public boolean mirror;
        public Bitmap background;
    }

    public static final class DualImageInput extends EncodeInput {
        public File imageFile;
        public Path overlayPath;
        public Bitmap mask;
        public int[] offset;
        public int[] size;
        public boolean mirror;
        public Bitmap background;
    }

    /**
     * onProgress gets the zero-based index of the frame just encoded and the total. onFinished's
     * flag is the cancelled state, and onError is called only when preparation fails.
     */
    public interface ProgressListener {
        void onProgress(int progress, int svf);
        void onFinished(boolean error);
        void onError();
    }
}
