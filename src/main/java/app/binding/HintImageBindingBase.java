/*
 * Abstract base for the hint image layout that stores the five views handed in by a subclass in
 * public final fields; the 0 passed to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;

public abstract class HintImageBindingBase extends ViewDataBinding {
    public HintImageBindingBase(Object _bindingComponent, View _root, ImageView closeIcon,
        ImageView hintIcon, SquareImageView hintImage, ImageView lightIcon, TextView hintCountText) {
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.hintIcon = hintIcon;
        this.hintImage = hintImage;
        this.lightIcon = lightIcon;
        this.hintCountText = hintCountText;
    }

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView hintIcon;

    /**
     * Typed as SquareImageView rather than ImageView, so callers get that subclass without
     * casting.
     */
    @NonNull
    public final SquareImageView hintImage;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final TextView hintCountText;
}
