/*
 * Holds final references for a panel with a start and an end image, top and bottom labels and an
 * action text view. A subclass passes in all five views once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final TextView tvTop;

    /**
     * The parameter order is start, end, top, bottom, action. This is not the order the fields are
     * declared in.
     */
    public BaseTextPanelBinding(Object bindingComponent, View root, ImageView ivStart, ImageView ivEnd, TextView tvTop, TextView tvBottom, AppCompatTextView tvAction) {
        super(bindingComponent, root, 0);
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
        this.tvTop = tvTop;
        this.tvBottom = tvBottom;
        this.tvAction = tvAction;
    }
}
