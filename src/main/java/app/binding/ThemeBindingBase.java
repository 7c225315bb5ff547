/*
 * Holds the views of a theme list screen as final fields: a ConstraintLayout, a header image, a
 * background image, a LinearLayout and a FlingRecyclerView. A subclass passes these views in
 * constructor order, and 0 tells ViewDataBinding that no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

public abstract class ThemeBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final FlingRecyclerView recyclerView;

    /**
     * headerImage and backgroundImage have different declared types, but both parameters accept
     * any AppCompatImageView, so their order still matters.
     */
    public ThemeBindingBase(Object _bindingComponent, View _root, ConstraintLayout contentLayout,
                            AppCompatImageView headerImage, ImageView backgroundImage,
                            LinearLayout contentView, FlingRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.backgroundImage = backgroundImage;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }
}
