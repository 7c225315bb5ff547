/*
 * Plain view binding that wraps one ConstraintLayout and returns it from getRoot;
 * PlayerHeaderBinding.bindRoot builds it for an included layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public RootViewBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
