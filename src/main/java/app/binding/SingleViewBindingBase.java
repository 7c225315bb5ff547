/*
 * Abstract ViewDataBinding parent holding a single View in contentView, assigned once. It passes 0
 * as the count of observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {
    @NonNull
    public final View contentView;

    public SingleViewBindingBase(Object _bindingComponent, View _root,
                                 @NonNull View contentView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }
}
