/*
 * Update listener that feeds each value of the ring animator into the ring and requests a redraw.
 */
package app.loading;

import android.animation.ValueAnimator;

import com.xiasuhuei321.loadingdialog.view.LVCircularRing;

public final class RingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LVCircularRing ring;

    public RingAnimatorUpdateListener(LVCircularRing lVCircularRing) {
        this.ring = lVCircularRing;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LVCircularRing lVCircularRing = this.ring;
        // Scales the animated fraction to the range 0 to 360 and stores it in d; for example, 0.25
        // becomes 90.
        lVCircularRing.d = ((Float) valueAnimator.getAnimatedValue()).floatValue() * 360.0f;
        lVCircularRing.invalidate();
    }
}
