/*
 * Abstract ViewDataBinding parent that keeps four item views in public final fields assigned once.
 * It reserves no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.textview.NestTextView;

public abstract class ItemSwitchBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final NestTextView nameText;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView switchButton;

    /**
     * The parameter order is icon, nameText, rightIcon, switchButton, and subclasses must match
     * it. The three image parameters share one type, so a wrong order is not caught by the
     * compiler.
     */
    public ItemSwitchBindingBase(Object _bindingComponent, View _root,
                                 @NonNull AppCompatImageView icon,
                                 @NonNull NestTextView nameText,
                                 @NonNull AppCompatImageView rightIcon,
                                 @NonNull AppCompatImageView switchButton) {
        // A local field count of 0 means ViewDataBinding tracks no observable fields for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.nameText = nameText;
        this.rightIcon = rightIcon;
        this.switchButton = switchButton;
    }
}
