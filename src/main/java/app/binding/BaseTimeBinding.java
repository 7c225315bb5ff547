/*
 * Abstract binding that keeps one final reference, the time text view, which a subclass maps from
 * its layout and passes in with the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTimeBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final TextView tvTime;

    public BaseTimeBinding(Object bindingComponent, View root, TextView tvTime) {
        super(bindingComponent, root, 0);
        this.tvTime = tvTime;
    }
}
