/*
 * Holds a thumbnail dialog's views as final public fields that a concrete subclass sets once; it
 * tracks no observable variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbDialogBaseBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView getButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbImage;

    /**
     * The two ImageView parameters go, in order, to closeImage and then thumbImage. Swapping them
     * still compiles but wires the wrong image.
     */
    public ThumbDialogBaseBinding(Object obj, View view, ConstraintLayout constraintlayout, ImageView imageview, ImageView imageview1, LinearLayout linearlayout, TextView textview)
    {
        super(obj, view, 0);
        rootLayout = constraintlayout;
        closeImage = imageview;
        thumbImage = imageview1;
        contentLayout = linearlayout;
        getButton = textview;
    }
}
