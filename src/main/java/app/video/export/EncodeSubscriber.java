/*
 * RxJava observer that starts an export when a frame input arrives. onSubscribe stores the
 * Disposable in the exporter so that VideoExporter.cancel can stop the stream. onNext skips the
 * EMPTY marker and stops any encode still running. If the target video file does not exist yet, it
 * wires an EncodeCallback into the adapter and builds a new EncodeTask with an NVideoEncoder. On
 * first use it probes the device for an H.264 encoder and caches the result in the static
 * EncoderSettings fields. Then it submits the task to VideoMaker.EXECUTOR and reports onStarted.
 */
package app.video.export;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.coloring2.ColorFlowFiles;
import media.video.EncodeTask;
import media.video.EncoderSettings;
import media.video.FileCleanupListener;
import media.video.VideoMaker;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.welmero.ovideo.NVideoEncoder;

import java.io.File;

public final class EncodeSubscriber implements Observer<Object> {
    public final VideoExporter exporter;
    public final String path;

    public EncodeSubscriber(VideoExporter exporter, String path) {
        this.exporter = exporter;
        this.path = path;
    }

    @Override
    public void onSubscribe(final Disposable subscription) {
        // This must run before onNext, so that cancel can dispose the stream even while the first
        // item is being handled.
        exporter.subscription = subscription;
    }

    @Override
    public void onNext(Object o) {
        final OptionalValue ov = (OptionalValue) o;
        final VideoExporter exporter = this.exporter;
        final EncodeListenerAdapter listenerAdapter = exporter.listenerAdapter;
        // EMPTY is checked by identity; since OptionalValue.equals also compares identity, only
        // the shared EMPTY instance is skipped.
        if (ov != OptionalValue.EMPTY) {
            final EncodeTask.EncodeInput frame = (EncodeTask.EncodeInput) ov.value;
            // Any earlier task is marked cancelled before a new one replaces it in the adapter, so
            // two encodes do not keep running into the same listener.
            if (listenerAdapter.encodeTask != null) {
                listenerAdapter.encodeTask.setCancelled(true);
                final EncodeTask previous = listenerAdapter.encodeTask;
                // clear the running flag under the encoder's lock
                synchronized (previous.lock) {
                    previous.running = false;
                }
            }
            final File file = ColorFlowFiles.videoFile(path);
            // If the output file already exists, no encode starts, the previous listener stays in
            // place, and onStarted is not called.
            if (!file.exists()) {
                listenerAdapter.listener = new EncodeCallback(exporter, file);
                String path = file.getAbsolutePath();
                listenerAdapter.cancel();
                listenerAdapter.encodeTask = new EncodeTask(new FileCleanupListener(listenerAdapter, path), path);
                listenerAdapter.encodeTask.encoder = new NVideoEncoder();
                // A null value means the probe has never run. Once it stores true or false, every
                // later export skips the codec scan and reuses the cached result.
                if (EncoderSettings.supported == null) {
                    // "video/avc" is the H.264 MIME type.
                    EncoderSettings.mimeType = "video/avc";
                    int codecCount = MediaCodecList.getCodecCount();
                    MediaCodecInfo codecInfo = null;
                    // Codecs are scanned in list order, and the first encoder that lists
                    // video/avc, matched without regard to case, is chosen. The inner break leaves
                    // the type loop, and the check below ends the codec loop.
                    for (int index = 0; index < codecCount; index++) {
                        MediaCodecInfo info = MediaCodecList.getCodecInfoAt(index);
                        if (info.isEncoder()) {
                            String[] types = info.getSupportedTypes();
                            for (int i = 0; i < types.length; ++i)
                                if (types[i].equalsIgnoreCase("video/avc")) {
                                    codecInfo = info;
                                    break;
                                }
                        }
                        if (codecInfo != null)
                            break;
                    }
                    boolean hasCodec = false;
                    if (codecInfo != null) {
                        codecInfo.getName();
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(EncoderSettings.mimeType);
                        // A value of 0 means no accepted format has been found yet.
                        int colorFormat = 0x00;
                        for (int i = 0; i < capabilities.colorFormats.length; i++) {
                            final int format = capabilities.colorFormats[i];
                            boolean recognized;
                            // YUV420 planar and semi-planar layouts
                            switch (format) {
                                case 19:
                                case 20:
                                case 21:
                                case 39:
                                case 2130706688:
                                    recognized = true;
                                    break;
                                default:
                                    recognized = false;
                                    break;
                            }
                            // The first accepted format in the codec's own order wins. For
                            // example, a list of [21, 19] picks 21.
                            if (recognized) {
                                colorFormat = format;
                                break;
                            }
                        }
                        // An encoder that lists none of the accepted formats counts as
                        // unsupported, and the codec and color format are then left unset.
                        if (colorFormat != 0) {
                            EncoderSettings.codecInfo = codecInfo;
                            EncoderSettings.colorFormat = colorFormat;
                            hasCodec = true;
                        }
                    }
                    EncoderSettings.supported = hasCodec;
                }
                if (EncoderSettings.supported) {
                    // The input and both flags are set before the task is handed to the executor,
                    // so the worker sees them when it starts.
                    listenerAdapter.encodeTask.input = frame;
                    listenerAdapter.encodeTask.setRunning(true);
                    listenerAdapter.encodeTask.setCancelled(false);
                    VideoMaker.EXECUTOR.execute(listenerAdapter.encodeTask);
                }
                // This is reached whenever the output file did not already exist, whether or not
                // an encoder was found and the task was submitted.
                if (exporter.listener != null)
                    exporter.listener.onStarted();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Stream errors are only printed; no listener callback follows.
        if (t != null) {
            t.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
