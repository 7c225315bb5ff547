/*
 * Builds the encoder input for one video from a finished picture. It decodes the finished image,
 * picks a square frame size, scales the paint.svg line paths to that size, collects the picture's
 * colours and loads a background. It emits one item and then completes: either the input, or
 * OptionalValue.EMPTY when the finished file is missing or cannot be decoded.
 */
package app.video.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;

import java.io.File;
import java.util.LinkedHashSet;

import app.coloring2.ColorFlowFiles;
import app.util.SvgPaths;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import media.video.EncodeTask;

/**
 * The frame of a picture filled with its own colours (color_type "1"): the finished picture, its
 * line art and colours, at 768 on tier-2 devices and 512 otherwise.
 */
public final class VideoSourceOne implements ObservableOnSubscribe<OptionalValue<?>> {
    public final String imagePath;
    public final boolean hd;

    public VideoSourceOne(String imagePath, boolean hd) {
        this.imagePath = imagePath;
        this.hd = hd;
    }

    @Override
    public void subscribe(ObservableEmitter<OptionalValue<?>> emitter) {
        final File finished = ColorFlowFiles.finishedFile(imagePath);
        // BitmapFactory returns null for an unreadable file, which takes the same empty path as a
        // missing one.
        final Bitmap picture = finished.exists() ? BitmapFactory.decodeFile(finished.getAbsolutePath()) : null;
        if (picture == null) {
            emitter.onNext(OptionalValue.EMPTY);
        } else {
            final EncodeTask.PathImageInput input = new EncodeTask.PathImageInput();
            input.imageFile = finished;
            input.size = size(hd);
            // The line scale uses the bitmap width for both axes. For example, a 1024-wide picture
            // at side 768 is scaled by 0.75.
            input.overlayPath = linePath(imagePath, input.size[0], picture.getWidth());
            input.offset = colors(picture);
            input.background = ThumbnailLoader.decodeScaledBitmap(input.size, hd);
            emitter.onNext(new OptionalValue<>(input));
        }
        emitter.onComplete();
    }

    static int[] size(boolean hd) {
        // The frame is square: 768 by 768 when hd is set, otherwise 512 by 512.
        final int side = hd ? 768 : 512;
        return new int[]{side, side};
    }

    /** paint.svg's lines in map pixels, scaled to the video size; empty when the picture has none. */
    static Path linePath(String imagePath, int side, int mapWidth) {
        final Path path = new Path();
        final File svg = ColorFlowFiles.paintFile(imagePath);
        // Without paint.svg the path stays empty and no scaling is done.
        if (svg.exists()) {
            for (Path p : SvgPaths.INSTANCE.parseSvgPaths(svg, new Path())) path.addPath(p);
            final android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(side / (float) mapWidth, side / (float) mapWidth);
            path.transform(matrix);
        }
        return path;
    }

    /** The opaque colours of [bitmap] in order of first appearance. */
    static int[] colors(Bitmap bitmap) {
        final int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The linked set drops repeated colours and keeps them in the order they were first seen.
        final LinkedHashSet<Integer> seen = new LinkedHashSet<>();
        for (int p : pixels) {
            // Fully transparent pixels and any pixel whose RGB is white are skipped. Alpha stays
            // part of the value, so 0xFF336699 and 0x80336699 count as two colours.
            if ((p >>> 24) != 0 && (p & 0xFFFFFF) != 0xFFFFFF) seen.add(p);
        }
        final int[] out = new int[seen.size()];
        int i = 0;
        for (int c : seen) out[i++] = c;
        return out;
    }
}
