/*
 * Builds an open three-point Android Path in which every coordinate is a fixed multiple or offset
 * of the sum of the two integer inputs.
 */
package app.coloring2;

import android.graphics.Path;

public final class ArrowPaths {

    static {
        Math.sin(Math.toRadians(10.0));
        Math.cos(Math.toRadians(10.0));
        Math.sin(Math.toRadians(15.0));
        Math.cos(Math.toRadians(15.0));
        Math.sin(Math.toRadians(44.0));
        Math.cos(Math.toRadians(44.0));
    }

    public static Path createArrowPath(int px, int py) {
        Path path = new Path();

        // For px=100 and py=100, cx is 200, which gives the points (150,198), (190,250) and
        // (245,162).
        double cx = py + px;
        float p_x1 = (float) (cx - 0.50 * px);
        float p_y1 = (float) (cx * 0.99);

        path.moveTo(p_x1, p_y1);
        double y = cx * 1.25;
        path.lineTo((float) (cx - 0.10 * px), (float) y);

        double bx = cx + px * 0.45;
        double by = cx - px * 0.38;
        path.lineTo((float) bx, (float) by);
        return path;
    }
}
