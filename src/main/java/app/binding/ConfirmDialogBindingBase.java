/*
 * Declares the four views a confirm dialog binding exposes and stores each once in the
 * constructor, so the subclass decides which mapped view fills each final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText;

    public ConfirmDialogBindingBase(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final AppCompatTextView cancelButton, final AppCompatTextView confirmButton, final TextView messageText) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, so no data change
        // here triggers a rebind by itself.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
