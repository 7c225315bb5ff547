/*
 * Abstract ViewDataBinding parent that holds four views and a headerBinding reference in public
 * final fields set once in the constructor. Unlike the other bases here, it reserves one observed
 * local field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AchievementItemBase headerBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public HomeBindingBase(Object _bindingComponent, View _root,
                           @NonNull ConstraintLayout rootLayout,
                           @NonNull AppCompatImageView backButton,
                           @NonNull AchievementItemBase headerBinding,
                           @NonNull LinearLayout contentLayout,
                           @NonNull RecyclerView recyclerView) {
        // Passes 1 as the local field count, so ViewDataBinding keeps exactly one observable field
        // slot, at index 0, where the other bases pass 0.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
