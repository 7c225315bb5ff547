/*
 * Returns the window's bottom-left rounded corner, using position constant 3
 * (RoundedCorner.POSITION_BOTTOM_LEFT).
 */
package callbacks2;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class BottomLeftCorner {
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }
}
