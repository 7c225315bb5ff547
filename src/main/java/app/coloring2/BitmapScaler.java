/*
 * Resizes a bitmap to an exact width and height with a scale matrix, and returns null for null or
 * recycled input and the same instance for an already-sized one.
 */
package app.coloring2;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapScaler {

    public static Bitmap scaleBitmap(Bitmap bit, int x, int y) {
        if (bit == null || bit.isRecycled()) {
            return null;
        }
        int sizeY = bit.getHeight();
        int sizeX = bit.getWidth();
        if (sizeY == y && sizeX == x) {
            return bit;
        }
        // Scaling 200x100 to 100x100 gives factors 0.5 and 1.0, which are applied independently,
        // so the aspect ratio is not kept.
        float scaleWidth = ((float) x) / ((float) sizeX);
        float scaleHeight = ((float) y) / ((float) sizeY);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bit, 0, 0, sizeX, sizeY, matrix, false);
    }
}
