/*
 * Holds three images, a root ConstraintLayout and a status text as final fields, all set once from
 * views the subclass supplies. Passing 0 to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * The three ImageView parameters share a type, so their order alone decides which field each
     * view lands in.
     */
    public StatusBindingBase(Object _bindingComponent, View _root,
                             ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                             ConstraintLayout rootLayout, AppCompatTextView statusText) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }
}
