/*
 * Declares the container, frame and text views that dialog bindings expose, and stores each once
 * from its constructor arguments into a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;

    public DialogBindingBase(final Object bindingComponent, final View root, final ConstraintLayout constraintRoot, final FrameLayout frameContainer, final TextView titleText) {
        // A local field count of 0 means this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.constraintRoot = constraintRoot;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
    }
}
