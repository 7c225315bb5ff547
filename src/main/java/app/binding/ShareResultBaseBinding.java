/*
 * Holds final references to the views of a share result screen: background and content containers,
 * image and video share areas, close and progress icons, a thumbnail, a watermark icon, a bottom
 * bar and a type label. ShareResultBinding finds these views with mapBindings and passes them to
 * the constructor, which assigns each field once. No observable fields are registered with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.CycleView;
import com.welmero.newcolor.view.SquareImageView;
import com.welmero.newcolor.view.StartLightView;

public abstract class ShareResultBaseBinding extends ViewDataBinding {
    @NonNull
    public final StartLightView bg;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clImg;
    @NonNull
    public final ConstraintLayout clVideo;
    @NonNull
    public final CycleView cvProgress;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivProgress;
    @NonNull
    public final ImageView ivRemoveWatermark;
    @NonNull
    public final SquareImageView ivThumb;
    @NonNull
    public final AppCompatImageView ivVideoShare;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Takes thirteen views in field declaration order, with tvType last; obj is the binding
     * component and view is the inflated root.
     */
    public ShareResultBaseBinding(Object obj, View view, StartLightView startLightView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CycleView cycleView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ImageView imageView, SquareImageView squareImageView, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, ConstraintLayout constraintLayout4, TextView textView) {
        super(obj, view, 0);
        this.bg = startLightView;
        this.clContent = constraintLayout;
        this.clImg = constraintLayout2;
        this.clVideo = constraintLayout3;
        this.cvProgress = cycleView;
        this.ivClose = appCompatImageView;
        this.ivProgress = appCompatImageView2;
        this.ivRemoveWatermark = imageView;
        this.ivThumb = squareImageView;
        this.ivVideoShare = appCompatImageView3;
        this.llBottom = linearLayout;
        this.rootLayout = constraintLayout4;
        this.tvType = textView;
    }
    /**
     * Declared after the constructor but assigned there like the other fields; Java lets a final
     * field be assigned in a constructor wherever the field is declared.
     */
    @NonNull
    public final TextView tvType;
}
