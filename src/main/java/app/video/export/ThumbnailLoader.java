/*
 * Decodes a bundled image, the 768 resource when hd is true and the 512 one otherwise, as
 * ARGB_8888 with density scaling turned off. It then rescales the image to size[0] by size[1] only
 * when the decoded width or height differs.
 */
package app.video.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.coloring2.BitmapScaler;
import com.welmero.newcolor.App;

import happy.color.number.zen.coloring.paint.art.R;

public final class ThumbnailLoader {
    public static Bitmap decodeScaledBitmap(final int[] size, final boolean hd) {
        final int resId = hd ? R.drawable.img_video_768 : R.drawable.img_video_512;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(App.instance.getResources(), resId, options);
        if (bitmap.getWidth() != size[0] || bitmap.getHeight() != size[1])
            bitmap = BitmapScaler.scaleBitmap(bitmap, size[0], size[1]);
        return bitmap;
    }
}
