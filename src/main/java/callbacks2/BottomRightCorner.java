/*
 * Returns the window's bottom-right rounded corner, using position constant 2
 * (RoundedCorner.POSITION_BOTTOM_RIGHT).
 */
package callbacks2;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class BottomRightCorner {
    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }
}
