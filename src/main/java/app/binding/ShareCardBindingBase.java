/*
 * Abstract ViewDataBinding parent that keeps sixteen share card views in public final fields.
 * These are the bottom content, continue button, feeling, save and share containers, five image
 * views, a button row, the background frame and three text views. All are assigned once in the
 * constructor, and no observed local fields are declared.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;
import com.welmero.newcolor.view.paint.ReplayImageView;

public abstract class ShareCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final ConstraintLayout clFeeling;

    @NonNull
    public final ConstraintLayout clSave;

    @NonNull
    public final ConstraintLayout clShare;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ReplayImageView ivReplay;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final SquareImageView ivThumb;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final FrameLayout rootBg;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvTime;

    /**
     * The sixteen parameters are in alphabetical order of the field names, and a subclass must
     * pass views in this order. Several share a type (four ImageViews, three TextViews, three
     * ConstraintLayouts), so a misplaced argument compiles and binds the wrong view.
     */
    public ShareCardBindingBase(Object _bindingComponent, View _root,
                                @NonNull ConstraintLayout bottomContent,
                                @NonNull AppCompatTextView btnContinue,
                                @NonNull ConstraintLayout clFeeling,
                                @NonNull ConstraintLayout clSave,
                                @NonNull ConstraintLayout clShare,
                                @NonNull ImageView ivClose,
                                @NonNull ImageView ivDelete,
                                @NonNull ImageView ivEmoji,
                                @NonNull ReplayImageView ivReplay,
                                @NonNull ImageView ivReset,
                                @NonNull SquareImageView ivThumb,
                                @NonNull LinearLayout llButton,
                                @NonNull FrameLayout rootBg,
                                @NonNull TextView tvDay,
                                @NonNull TextView tvMonth,
                                @NonNull TextView tvTime) {
        // Passes 0 as the local field count, so no observable field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.bottomContent = bottomContent;
        this.btnContinue = btnContinue;
        this.clFeeling = clFeeling;
        this.clSave = clSave;
        this.clShare = clShare;
        this.ivClose = ivClose;
        this.ivDelete = ivDelete;
        this.ivEmoji = ivEmoji;
        this.ivReplay = ivReplay;
        this.ivReset = ivReset;
        this.ivThumb = ivThumb;
        this.llButton = llButton;
        this.rootBg = rootBg;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvTime = tvTime;
    }
}
