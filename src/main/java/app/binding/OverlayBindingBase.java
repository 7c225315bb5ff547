/*
 * Abstract base that keeps the root ConstraintLayout and one overlay view, both passed in by a
 * subclass, as public final fields, registering no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBindingBase extends ViewDataBinding {
    public OverlayBindingBase(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, View overlayView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View overlayView;
}
