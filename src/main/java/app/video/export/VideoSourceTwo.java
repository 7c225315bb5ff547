/*
 * Builds the encoder input for a picture coloured from its finished image by region, and emits it
 * as one item of an RxJava Observable. On subscribe it looks up the finished file and the region
 * map for the image path. If either is missing, or the map fails to decode, it emits
 * OptionalValue.EMPTY. Otherwise it emits a DualImageInput built with VideoSourceOne's helpers and
 * a scaled background. The stream completes after that one item in both cases.
 */
package app.video.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.coloring2.ColorFlowFiles;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import media.video.EncodeTask;

/**
 * The frame of a picture filled from its finished image by region (color_type "2"): as
 * VideoSourceOne, plus the region map, whose regions are revealed in order.
 */
public final class VideoSourceTwo implements ObservableOnSubscribe<OptionalValue<?>> {
    public final String imagePath;
    public final boolean hd;

    public VideoSourceTwo(String imagePath, boolean hd) {
        this.imagePath = imagePath;
        this.hd = hd;
    }

    @Override
    public void subscribe(ObservableEmitter<OptionalValue<?>> emitter) {
        final File finished = ColorFlowFiles.finishedFile(imagePath);
        final File map = ColorFlowFiles.mapFile(imagePath);
        // A map that exists but cannot be decoded also leaves mask null, so it takes the empty
        // branch too.
        final Bitmap mask = map.exists() ? BitmapFactory.decodeFile(map.getAbsolutePath()) : null;
        if (mask == null || !finished.exists()) {
            emitter.onNext(OptionalValue.EMPTY);
        } else {
            final EncodeTask.DualImageInput input = new EncodeTask.DualImageInput();
            input.imageFile = finished;
            input.mask = mask;
            input.size = VideoSourceOne.size(hd);
            // The line path gets the output width (size[0]) and the mask's own pixel width.
            input.overlayPath = VideoSourceOne.linePath(imagePath, input.size[0], mask.getWidth());
            input.offset = VideoSourceOne.colors(mask);
            input.background = ThumbnailLoader.decodeScaledBitmap(input.size, hd);
            emitter.onNext(new OptionalValue<>(input));
        }
        emitter.onComplete();
    }
}
