/*
 * Holds a ConstraintLayout container and two AppCompat text views. A subclass sets all three once
 * from the views it maps out of a layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatTextView tvFirst;
    @NonNull
    public final AppCompatTextView tvSecond;

    /**
     * The container comes first, then the two labels. Zero observed local fields are registered
     * with the runtime.
     */
    public BaseTitleBinding(Object bindingComponent, View root, ConstraintLayout clRoot, AppCompatTextView tvFirst, AppCompatTextView tvSecond) {
        super(bindingComponent, root, 0);
        this.clRoot = clRoot;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
