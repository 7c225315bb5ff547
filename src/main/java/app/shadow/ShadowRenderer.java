/*
 * Prepares the paints and color state for drawing a shadow; no drawing happens in this class. The
 * constructor calls applyColor with black, which derives three ARGB colors sharing black's RGB at
 * different alphas and applies the first to shadowPaint. cornerPaint is a dithered fill paint, and
 * edgePaint starts as a copy of it. The gradient color and stop arrays are static, so every
 * instance shares them.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

/**
 * Renders a shadow.
 */
public final class ShadowRenderer {

  public final Path shadowPath = new Path();

  public final Paint clearPaint = new Paint();

  @NonNull
  public final Paint shadowPaint = new Paint();

  // Colors used for the gradients, and stops for the color interpolation.
  public static final int[] ambientColors = new int[3];
  /**
   * Three stops line up with the three entries of ambientColors: start, middle and end of the
   * gradient.
   */
  public static final float[] ambientStops = new float[] {0f, .5f, 1f};
  public static final int[] spotColors = new int[4];
  /**
   * Four stops for the four spotColors. The first two are both 0, so the first two colors meet at
   * the very start of the gradient.
   */
  public static final float[] spotStops = new float[] {0f, 0f, .5f, 1f};

  @NonNull public final Paint cornerPaint;
  @NonNull public final Paint edgePaint;

  // Colors used during the gradient. These are updated ever time the color changes.
  public int ambientAlpha;
  public int spotAlpha;
  public int outerAlpha;

  /**
   * Despite the parameter name, endAlpha is a full ARGB color. setAlphaComponent keeps its RGB and
   * swaps the alpha byte, so black (0xFF000000) gives 0x44000000 (alpha 68), 0x14000000 (alpha 20)
   * and 0x00000000. The three fields hold colors, not alpha values.
   */
  public final void applyColor(int endAlpha) {
    ambientAlpha = ColorUtils.setAlphaComponent(endAlpha, 68);
    spotAlpha = ColorUtils.setAlphaComponent(endAlpha, 20);
    outerAlpha = ColorUtils.setAlphaComponent(endAlpha, 0);
    shadowPaint.setColor(ambientAlpha);
  }

  /**
   * applyColor runs first so shadowPaint and the three colors hold black-based values as soon as
   * the object exists.
   */
  public ShadowRenderer() {

    applyColor(Color.BLACK);

    clearPaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);

    // Paint's copy constructor takes over cornerPaint's dither flag and FILL style, so both paints
    // start identical and can then change independently.
    edgePaint = new Paint(cornerPaint);
  }
}
