/*
 * Declares the twenty views of the painting screen that callers reach through a binding, and
 * stores each one once from the constructor. PaintPageBinding decides which mapped slot fills each
 * parameter, and the fields are final, so they do not change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmero.newcolor.view.paint.FillColorLayout;

public abstract class PaintPageBindingBase extends ViewDataBinding {

    /**
     * Filled from the iv_back slot; the loading screen's own back image is held in
     * loadingBackImage instead.
     */
    @NonNull
    public final RelativeLayout backContainer;
    @NonNull
    public final RelativeLayout bgmContainer;
    @NonNull
    public final ImageView bgmStateImage;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final FillColorLayout fillColorLayout;
    /**
     * Filled from the hint_group slot (slot 13), which PaintPageBinding casts as an image view.
     */
    @NonNull
    public final AppCompatImageView hintGroup;
    /**
     * Filled from the iv_hint slot; the hint count text is in hintCountText and the rl_hint_ad
     * container is in hintAdContainer.
     */
    @NonNull
    public final RelativeLayout hintContainer;
    @NonNull
    public final AppCompatImageView resetScaleButton;
    /**
     * The container from the loading id; thumbLayout, radiusCard, thumbImage, progressImage,
     * loadingText and loadingBackImage come from the ids listed after it in sViewsWithIds.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final RelativeLayout hintAdContainer;
    @NonNull
    public final RecyclerView colorGroupList;
    /**
     * A proxy around the vs_color_select_color ViewStub rather than a view. The layout inside
     * exists only after the stub is inflated, and its binding is then reached through getBinding.
     */
    @NonNull
    public final ViewStubProxy colorSelectStub;
    @NonNull
    public final TextView hintCountText;
    @NonNull
    public final AppCompatTextView loadingText;
    @NonNull
    public final ImageView loadingBackImage;
    @NonNull
    public final ShapeableImageView thumbImage;
    @NonNull
    public final ShapeableImageView progressImage;
    @NonNull
    public final CardView radiusCard;
    @NonNull
    public final ConstraintLayout thumbLayout;
    /**
     * Filled from the cl_paint slot (slot 1); the inflated root in slot 0 is not stored in this
     * class.
     */
    @NonNull
    public final ConstraintLayout clPaint;

    public PaintPageBindingBase(final Object bindingComponent, final View root, final LinearLayout adLayout, final ConstraintLayout clPaint, final FillColorLayout fillColorLayout, final AppCompatImageView hintGroup, final RelativeLayout backContainer, final ImageView loadingBackImage, final RelativeLayout bgmContainer, final ImageView bgmStateImage, final RelativeLayout hintContainer, final AppCompatImageView resetScaleButton, final ShapeableImageView thumbImage, final ConstraintLayout loadingLayout, final ShapeableImageView progressImage, final CardView radiusCard, final RelativeLayout hintAdContainer, final RecyclerView colorGroupList, final ConstraintLayout thumbLayout, final TextView hintCountText, final AppCompatTextView loadingText, final ViewStubProxy colorSelectStub) {
        // A local field count of 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.adLayout = adLayout;
        this.clPaint = clPaint;
        this.fillColorLayout = fillColorLayout;
        this.hintGroup = hintGroup;
        this.backContainer = backContainer;
        this.loadingBackImage = loadingBackImage;
        this.bgmContainer = bgmContainer;
        this.bgmStateImage = bgmStateImage;
        this.hintContainer = hintContainer;
        this.resetScaleButton = resetScaleButton;
        this.thumbImage = thumbImage;
        this.loadingLayout = loadingLayout;
        this.progressImage = progressImage;
        this.radiusCard = radiusCard;
        this.hintAdContainer = hintAdContainer;
        this.colorGroupList = colorGroupList;
        this.thumbLayout = thumbLayout;
        this.hintCountText = hintCountText;
        this.loadingText = loadingText;
        this.colorSelectStub = colorSelectStub;
    }
}
