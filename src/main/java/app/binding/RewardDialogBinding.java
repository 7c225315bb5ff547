/*
 * Abstract data binding base holding ten views of a reward dialog as public final fields, filled
 * once by the constructor from arguments a subclass supplies after finding the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RewardDialogBinding extends ViewDataBinding {

    /**
     * bgView and highlightView are typed as plain View, so callers get no image or layout methods
     * on them without a cast.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout rewardSeven;

    @NonNull
    public final ConstraintLayout rewardHint;

    @NonNull
    public final ConstraintLayout iconLayer;

    @NonNull
    public final View highlightView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView rewardIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView getLabel;

    /**
     * Arguments are stored by position, so a subclass that passes views in a different order
     * silently fills the wrong fields.
     */
    public RewardDialogBinding(Object _bindingComponent, View _root, View bgView,
            ConstraintLayout rewardSeven, ConstraintLayout rewardHint, ConstraintLayout iconLayer,
            View highlightView, ImageView bgImage, ImageView rewardIcon,
            LinearLayout contentLayout, TextView countLabel, TextView getLabel) {
        // No observable fields, hence 0.
        super(_bindingComponent, _root, 0);
        this.bgView = bgView;
        this.rewardSeven = rewardSeven;
        this.rewardHint = rewardHint;
        this.iconLayer = iconLayer;
        this.highlightView = highlightView;
        this.bgImage = bgImage;
        this.rewardIcon = rewardIcon;
        this.contentLayout = contentLayout;
        this.countLabel = countLabel;
        this.getLabel = getLabel;
    }

}
