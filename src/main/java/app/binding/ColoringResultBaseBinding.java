/*
 * Holds the views of a coloring result screen as final public fields, so callers reach them
 * without lookups. A concrete subclass maps the inflated tree and passes each view in through the
 * constructor. The class declares no observed variables: it passes zero as the local field count
 * to ViewDataBinding and adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welmero.newcolor.view.StartLightView;
import com.welmero.newcolor.view.paint.ReplayImageView;

public abstract class ColoringResultBaseBinding extends ViewDataBinding
{

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final ConstraintLayout colorLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final ConstraintLayout moreLayout;
    @NonNull
    public final ImageView patternImage;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final ConstraintLayout resultLayout;
    @NonNull
    public final ReplayImageView replayImage;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView scoreText;
    /**
     * A binding object for an included layout rather than a view, so that layout's children are
     * reached through this binding's own fields.
     */
    @NonNull
    public final FeelingPickerBinding shareItemBinding;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final StartLightView startLight;
    @NonNull
    public final ConstraintLayout starLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in a fixed positional order that differs from the field declaration order,
     * and several share a type: nine ConstraintLayouts and six TextViews. A subclass that swaps
     * two arguments of the same type still compiles but wires the wrong view. For example, the
     * first ConstraintLayout becomes rootLayout and the ninth becomes moreLayout.
     */
    public ColoringResultBaseBinding(Object obj, View view, AppCompatTextView appcompattextview, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, ConstraintLayout constraintlayout2, ConstraintLayout constraintlayout3, ConstraintLayout constraintlayout4, ConstraintLayout constraintlayout5, 
            ConstraintLayout constraintlayout6, TextView textview, ConstraintLayout constraintlayout7, ImageView imageview, ImageView imageview1, StartLightView startlightview, ReplayImageView replayimageview, FeelingPickerBinding feelingpickerbinding, LinearLayout linearlayout, LinearLayout linearlayout1, LottieAnimationView lottieanimationview, RecyclerView recyclerview, ConstraintLayout constraintlayout8, TextView textview1, 
            TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view1)
    {
        // Zero local fields: this binding observes no variables, so nothing declared here triggers
        // a rebind.
        super(obj, view, 0);
        hintText = appcompattextview;
        rootLayout = constraintlayout;
        colorLayout = constraintlayout1;
        cardLayout = constraintlayout2;
        progressLayout = constraintlayout3;
        starLayout = constraintlayout4;
        bottomLayout = constraintlayout5;
        shareLayout = constraintlayout6;
        countText = textview;
        resultLayout = constraintlayout7;
        thumbImage = imageview;
        patternImage = imageview1;
        startLight = startlightview;
        replayImage = replayimageview;
        shareItemBinding = feelingpickerbinding;
        buttonLayout = linearlayout;
        rewardLayout = linearlayout1;
        lottieView = lottieanimationview;
        recyclerView = recyclerview;
        moreLayout = constraintlayout8;
        titleText = textview1;
        descText = textview2;
        dateText = textview3;
        levelText = textview4;
        scoreText = textview5;
        // The last parameter, a plain View, is the divider. All twenty-six fields are final and
        // are assigned exactly once in this constructor.
        dividerView = view1;
    }
}
