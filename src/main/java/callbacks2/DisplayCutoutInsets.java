/*
 * Reads the display-cutout insets from a WindowInsets object through a single getInsets call.
 */
package callbacks2;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class DisplayCutoutInsets {
    public static Insets getDisplayCutoutInsets(WindowInsets windowInsets) {
        // 128: display cutout inset type
        return windowInsets.getInsets(128);
    }
}
