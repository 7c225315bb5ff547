/*
 * Holds a reward dialog's views as final public fields that a concrete subclass fills; it declares
 * no observed variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RewardDialogBaseBinding extends ViewDataBinding
{

    @NonNull
    public final View backgroundView;
    @NonNull
    public final View bgView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView getButtonText;
    @NonNull
    public final ConstraintLayout rewardHintLayout;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final ConstraintLayout rewardSevenLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The two plain View parameters go to different fields: the first after the root becomes
     * bgView and the later one becomes backgroundView, so a subclass must pass them in that order.
     * The three ConstraintLayouts fill rewardSevenLayout, rewardHintLayout and rootLayout, and the
     * two ImageViews fill closeImage then rewardImage.
     */
    public RewardDialogBaseBinding(Object obj, View view, View view1, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, ConstraintLayout constraintlayout2, View view2, ImageView imageview, ImageView imageview1, LinearLayout linearlayout, TextView textview, TextView textview1)
    {
        // Zero local fields, so no observable change causes a rebind.
        super(obj, view, 0);
        bgView = view1;
        rewardSevenLayout = constraintlayout;
        rewardHintLayout = constraintlayout1;
        rootLayout = constraintlayout2;
        backgroundView = view2;
        closeImage = imageview;
        rewardImage = imageview1;
        contentLayout = linearlayout;
        countText = textview;
        getButtonText = textview1;
    }
}
