// Stand-in for the native video encoder (libovideo.so, not here): a plain Java drawer and writer.
// The drawer reveals the picture colour by colour (or region by region) over the background, with
// the line art on top; each frame is written into the output file as one JPEG, one after another
// (a Motion-JPEG stream, not an H.264 mp4).
package com.welmero.ovideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Nullable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NVideoEncoder {
    public long nativeHandle = 0;

    private Bitmap picture;
    private Bitmap lines;
    private Bitmap background;
    /** For each pixel, the frame from which it shows the picture. */
    private int[] reveal;
    private int frameCount;
    private int frame;
    private OutputStream out;

    public final void init() {
        if (nativeHandle != 0) {
            throw new RuntimeException("duplicate init");
        }
        nativeHandle = 1;
    }

    public final int prepareColoredDrawer(Bitmap bitmap, Bitmap mask, Bitmap area,
                                          int[] sz, int[] colors, @Nullable Bitmap blank,
                                          boolean forFilling) {
        // Regions of the area map are revealed in the order of colors.
        return prepare(bitmap, mask, area, sz, colors, blank);
    }

    public final int prepareNormalDrawer(Bitmap bitmap, Bitmap mask, int[] sz,
                                         int[] colors, @Nullable Bitmap area, boolean forFilling) {
        // The picture's own colours are revealed in the order of colors.
        return prepare(bitmap, mask, bitmap, sz, colors, area);
    }

    private int prepare(Bitmap bitmap, Bitmap mask, Bitmap order, int[] sz, int[] colors, @Nullable Bitmap blank) {
        int w = sz[0], h = sz[1];
        // The caller recycles its bitmaps after this call, so copies are kept.
        picture = Bitmap.createScaledBitmap(bitmap, w, h, false).copy(Bitmap.Config.ARGB_8888, false);
        lines = Bitmap.createScaledBitmap(mask, w, h, true).copy(Bitmap.Config.ARGB_8888, false);
        background = blank == null ? null : Bitmap.createScaledBitmap(blank, w, h, true);
        int[] keys = new int[w * h];
        Bitmap.createScaledBitmap(order, w, h, false).getPixels(keys, 0, w, 0, 0, w, h);
        reveal = new int[w * h];
        for (int i = 0; i < keys.length; i++) {
            int rank = colors.length;
            for (int c = 0; c < colors.length; c++) {
                if ((colors[c] & 0xFFFFFF) == (keys[i] & 0xFFFFFF)) {
                    rank = c;
                    break;
                }
            }
            reveal[i] = rank + 1;
        }
        // One empty frame, one per colour, and the whole picture last.
        frameCount = colors.length + 2;
        frame = 0;
        return frameCount;
    }

    public final int encodeFrame() {
        if (out == null || frame >= frameCount) return -1;
        int w = picture.getWidth(), h = picture.getHeight();
        int[] src = new int[w * h];
        picture.getPixels(src, 0, w, 0, 0, w, h);
        int[] dst = new int[w * h];
        if (background != null) {
            background.getPixels(dst, 0, w, 0, 0, w, h);
        } else {
            java.util.Arrays.fill(dst, 0xFFFFFFFF);
        }
        for (int i = 0; i < dst.length; i++) {
            if (reveal[i] <= frame || frame == frameCount - 1) dst[i] = src[i];
        }
        Bitmap image = Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(image).drawBitmap(lines, 0f, 0f, null);
        boolean written = image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        image.recycle();
        frame++;
        return written ? 0 : -1;
    }

    /**
     * @param video path
     */
    public final boolean prepareEncoder(String video, int[] sz) {
        try {
            out = new FileOutputStream(video);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public final void release() {
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        out = null;
        nativeHandle = 0;
    }
}
