/*
 * Abstract ViewDataBinding parent that keeps the list screen's title bar, back button, scroll view
 * and RecyclerView in public final fields. It declares no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor takes titleLayout first, while the fields list backButton first. Assignment
     * is by name, so the field order does not matter, but callers must follow this parameter
     * order.
     */
    public ListScreenBindingBase(Object _bindingComponent, View _root,
                                 @NonNull ConstraintLayout titleLayout,
                                 @NonNull AppCompatImageView backButton,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.titleLayout = titleLayout;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
