/*
 * Reads the system-gesture insets from a WindowInsets object through a single getInsets call.
 */
package callbacks2;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemGesturesInsets {
    public static Insets getSystemGestureInsets(WindowInsets windowInsets) {
        // 16: system gestures inset type
        return windowInsets.getInsets(16);
    }
}
