/*
 * Java wrapper around a native instance whose address is kept in nativeHandle. init creates the
 * instance and refuses a second call while one exists. The other methods pass the handle to native
 * calls that set up drawers from bitmaps and colors, open the output video and encode single
 * frames. release frees the instance and zeroes the handle. finalize frees the handle if it is
 * still set.
 */
package com.welmero.ovideo;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import encoding.EncoderSettings;

public class NVideoEncoder {
    /**
     * Zero means no native instance exists; init and release switch between the two states.
     */
    public long nativeHandle = 0;

    public final void init() {
        if (nativeHandle != 0) {
            throw new RuntimeException("duplicate init");
        }
        nativeHandle = nNewProgram();
        NVideoEncoder.nVersion();
    }

    public final int prepareColoredDrawer(Bitmap bitmap, Bitmap mask, Bitmap area,
                                          int[] sz, int[] colors, @Nullable Bitmap blank,
                                          boolean forFilling) {
        // sz holds width then height. The two null arguments fill the native blank and
        // brush_colors slots.
        return nPrepareColoredDrawer(nativeHandle,
                bitmap, mask, area, sz[0], sz[1],
                colors, null, null, blank, forFilling);
    }

    public final int prepareNormalDrawer(Bitmap bitmap, Bitmap mask, int[] sz,
                                         int[] colors, @Nullable Bitmap area, boolean forFilling) {
        // A non-null area whose size differs from sz is rescaled with filtering to width sz[0] and
        // height sz[1]; a null area is passed through unchanged.
        if (area != null) {
            if (area.getWidth() != sz[0] || area.getHeight() != sz[1]) {
                area = Bitmap.createScaledBitmap(area, sz[0], sz[1], true);
            }
        }
        return nPrepareNormalDrawer(nativeHandle,
                bitmap, mask, sz[0], sz[1],
                colors, null, null, area, forFilling);
    }

    public final int encodeFrame() {
        return nEncodeOneFrame(nativeHandle);
    }

    /**
     * @param video path
     */
    public final boolean prepareEncoder(String video, int[] sz) {
        // The encoder name and speed come from EncoderSettings. sz supplies the two sizes, and
        // only a native result of 0 counts as success.
        int ok = nPrepareEncoder(nativeHandle,
                EncoderSettings.encoder.getName(),
                EncoderSettings.speed,
                sz[0], sz[1], video);
        if (ok == 0) {
            sz.toString();
        }
        return (ok == 0);
    }

    public final void release() {
        nRelease(nativeHandle);
        // Zeroing the handle lets init run again and keeps finalize from freeing the same instance
        // a second time.
        nativeHandle = 0;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        // Frees the native instance only when release was never called.
        if (nativeHandle != 0) {
            nRelease(nativeHandle);
        }
    }

    private native static long nNewProgram();

    private native static int nPrepareColoredDrawer(
            long instance,
            Bitmap bitmap, Bitmap mask, Bitmap filter,
            int wImage, int hImage,
            int[] colors, @Nullable Bitmap blank, @Nullable int[] brush_colors,
            @Nullable Bitmap area, boolean forFilling);

    private native static int nPrepareNormalDrawer(
            long instance,
            Bitmap bitmap, Bitmap mask,
            int wImage, int hImage,
            int[] colors, @Nullable Bitmap blank, @Nullable int[] brush_colors,
            @Nullable Bitmap area, boolean forFilling);

    private native static int nPrepareEncoder(long instance,
                                              String encoder_name, int speed, int mp4_fps, int fps, String video);

    private native static int nEncodeOneFrame(long instance);

    private native static int nRelease(long instance);

    public native static String nVersion();
}
