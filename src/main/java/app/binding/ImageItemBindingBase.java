/*
 * Base binding with no view fields; it passes the component and root on with no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBindingBase extends ViewDataBinding {

    public ImageItemBindingBase(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }
}
