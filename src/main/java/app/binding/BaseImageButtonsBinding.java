/*
 * Holds final references to two image views, the linear container around them and a root frame. A
 * subclass maps these from a layout and passes them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageButtonsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The parameter order differs from the field order. The root FrameLayout comes last, after the
     * container.
     */
    public BaseImageButtonsBinding(Object bindingComponent, View root, ImageView ivFirst, ImageView ivSecond, LinearLayout llContainer, FrameLayout flRoot) {
        super(bindingComponent, root, 0);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.llContainer = llContainer;
        this.flRoot = flRoot;
    }
}
