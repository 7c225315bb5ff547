/*
 * Abstract ViewDataBinding parent that keeps no view fields and passes 0 as its count of observed
 * local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AchievementBindingBase extends ViewDataBinding {
    public AchievementBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
