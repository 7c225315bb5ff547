/*
 * Stores the root ConstraintLayout as a final field for its subclass. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public RootBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
