package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no data binding state; it only holds the views it is given.
 */
public final class ThreeIconBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView rightIcon;

    public ThreeIconBinding(@NonNull AppCompatImageView leftIcon,
            @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.content = content;
        this.rightIcon = rightIcon;
    }

    /**
     * The root is the content layout, so both icons must be its descendants.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return content;
    }

}
