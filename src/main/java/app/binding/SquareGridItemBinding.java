/*
 * Abstract data binding base holding the four views of a square grid cell, namely an image, a
 * container, a placeholder and a day label, which the constructor stores from a subclass's
 * arguments.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;

public abstract class SquareGridItemBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView image;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView placeholder;

    @NonNull
    public final TextView dayLabel;

    /**
     * Being static final with a literal value, this is a compile-time constant that other classes
     * copy as 0.
     */
    public static final int emptyFlag = 0;

    public SquareGridItemBinding(Object _bindingComponent, View _root,
            SquareImageView image, RelativeLayout container, AppCompatImageView placeholder,
            TextView dayLabel) {
        // 0: no observable fields.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.container = container;
        this.placeholder = placeholder;
        this.dayLabel = dayLabel;
    }

}
