/*
 * Abstract ViewDataBinding parent that keeps the rating bar, rate button, close button, star
 * animation and background frame in public final fields. It reserves no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import per.wsj.library.AndRatingBar;

public abstract class RateUsBindingBase extends ViewDataBinding {
    @NonNull
    public final AndRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView rateButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LottieAnimationView starAnimation;

    @NonNull
    public final FrameLayout rootBg;

    /**
     * Subclasses pass the five views in this exact order. The annotations do not check anything,
     * so any null passed in is stored as is.
     */
    public RateUsBindingBase(Object _bindingComponent, View _root,
                             @NonNull AndRatingBar ratingBar,
                             @NonNull AppCompatTextView rateButton,
                             @NonNull ImageView closeButton,
                             @NonNull LottieAnimationView starAnimation,
                             @NonNull FrameLayout rootBg) {
        // A local field count of 0: ViewDataBinding keeps no observable field slots for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
        this.closeButton = closeButton;
        this.starAnimation = starAnimation;
        this.rootBg = rootBg;
    }
}
