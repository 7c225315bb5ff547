/*
 * Holds four views of a framed layout as final fields: two images, a LinearLayout and a
 * FrameLayout, each set once from what the subclass found. Passing 0 to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView topImage;

    /**
     * Parameter order differs from field order: topImage comes right after bottomImage, before
     * contentLayout and frameContainer.
     */
    public FrameBindingBase(Object _bindingComponent, View _root,
                            ImageView bottomImage, ImageView topImage, LinearLayout contentLayout,
                            FrameLayout frameContainer) {
        super(_bindingComponent, _root, 0);
        this.bottomImage = bottomImage;
        this.topImage = topImage;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
    }
}
