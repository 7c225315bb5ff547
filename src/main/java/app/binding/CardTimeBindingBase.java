/*
 * Base for a data-binding class over a card layout: its constructor takes four views already found
 * by a subclass and keeps each in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;

public abstract class CardTimeBindingBase extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant and is read as 0 at class initialization instead of being inlined.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardTimeBindingBase(Object _bindingComponent, View _root,
        SquareImageView squareImage, CardView cardView, TextView timeText, TextView progressText) {
        super(_bindingComponent, _root, 0);
        this.squareImage = squareImage;
        this.cardView = cardView;
        this.timeText = timeText;
        this.progressText = progressText;
    }

    @NonNull
    public final SquareImageView squareImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView progressText;
}
