/*
 * Holds the five challenge dialog views that a subclass passes in, as public final fields fixed at
 * construction. It tells ViewDataBinding that there are no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChallengeDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView challengeImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    public ChallengeDialogBindingBase(Object _bindingComponent, View _root,
                                      @NonNull AppCompatTextView btnContinue,
                                      @NonNull ConstraintLayout rootLayout,
                                      @NonNull ImageView challengeImage,
                                      @NonNull ImageView closeButton,
                                      @NonNull LinearLayout contentLayout) {
        // The 0 is the local field count given to ViewDataBinding, so no observable field slots
        // are reserved.
        super(_bindingComponent, _root, 0);
        this.btnContinue = btnContinue;
        this.rootLayout = rootLayout;
        this.challengeImage = challengeImage;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
    }
}
