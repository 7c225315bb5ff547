/*
 * Maps an inflated share result view into fifteen slots, the root at 0 and fourteen ids from
 * sViewIds. The private constructor hands thirteen of those slots to ShareResultBaseBinding, while
 * slots 2 and 9 (R.id.bg_shadow and R.id.iv_imgShare) are only cast here. The instance then stores
 * itself on the root under R.id.dataBinding and calls invalidateAll. No expressions are bound, so
 * executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welmero.newcolor.view.CycleView;
import com.welmero.newcolor.view.SquareImageView;
import com.welmero.newcolor.view.StartLightView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ShareResultBinding extends ShareResultBaseBinding {
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    public ShareResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, sViewIds));
    }

    private ShareResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slots are passed in field order, not numeric order: R.id.cl_img at 8 becomes clImg,
        // R.id.iv_close at 12 becomes ivClose, and the root at 0 becomes rootLayout.
        super(bindingComponent, view, (StartLightView) bindings[1], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (CycleView) bindings[13], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[14], (ImageView) bindings[5], (SquareImageView) bindings[4], (AppCompatImageView) bindings[11], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[6]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[9];
        this.dirtyFlags = -1L;
        // rootLayout is bindings[0], the root slot, so this clears the root's tag before the
        // binding is stored on it.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // This block comes after the methods, but a static initializer still runs when the class
        // initializes, before any constructor reads sViewIds.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.bg, 1);
        sparseIntArray.put(R.id.bg_shadow, 2);
        sparseIntArray.put(R.id.cl_content, 3);
        sparseIntArray.put(R.id.iv_thumb, 4);
        sparseIntArray.put(R.id.iv_remove_watermark, 5);
        sparseIntArray.put(R.id.tv_type, 6);
        sparseIntArray.put(R.id.ll_bottom, 7);
        sparseIntArray.put(R.id.cl_img, 8);
        sparseIntArray.put(R.id.iv_imgShare, 9);
        sparseIntArray.put(R.id.cl_video, 10);
        sparseIntArray.put(R.id.iv_videoShare, 11);
        sparseIntArray.put(R.id.iv_close, 12);
        sparseIntArray.put(R.id.cv_progress, 13);
        sparseIntArray.put(R.id.iv_progress, 14);
    }
}
