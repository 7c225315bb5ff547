/*
 * Animator listener attached to each new ring animator. Its end callback only defers to the base
 * adapter, whose methods are empty.
 */
package app.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RingAnimatorEndAdapter extends AnimatorListenerAdapter {
    public RingAnimatorEndAdapter() {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
