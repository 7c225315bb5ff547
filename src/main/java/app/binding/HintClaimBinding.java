/*
 * Abstract data binding base holding an image view and a text view that a subclass supplies after
 * finding them in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HintClaimBinding extends ViewDataBinding {

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final AppCompatTextView claimButton;

    public HintClaimBinding(Object _bindingComponent, View _root, ImageView hintIcon,
            AppCompatTextView claimButton) {
        // No observable fields, so the count is 0.
        super(_bindingComponent, _root, 0);
        this.hintIcon = hintIcon;
        this.claimButton = claimButton;
    }

}
