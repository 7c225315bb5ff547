/*
 * Holds the views of the painting screen. mapBindings fills a 21-slot array with the root in slot
 * 0 and the twenty ids from sViewsWithIds in slots 1 to 20. The private constructor casts each
 * slot into its PaintPageBindingBase parameter, wrapping the ViewStub in slot 6 in a
 * ViewStubProxy. The proxy is tied back to this binding, so executeBindings also runs any pending
 * bindings of the layout the stub inflates. mDirtyFlags records only whether a rebind of this
 * binding is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmero.newcolor.view.paint.FillColorLayout;

import happy.color.number.zen.coloring.paint.art.R;

public final class PaintPageBinding extends PaintPageBindingBase {

    /**
     * Maps view ids to slots of the bindings array; each slot number here must match the index the
     * private constructor reads for that view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_paint, 1);
        sViewsWithIds.put(R.id.fillColorLayout, 2);
        sViewsWithIds.put(R.id.rv_colorGroup, 3);
        sViewsWithIds.put(R.id.adLayout, 4);
        sViewsWithIds.put(R.id.iv_reset_scale, 5);
        sViewsWithIds.put(R.id.vs_color_select_color, 6);
        sViewsWithIds.put(R.id.iv_bgm, 7);
        sViewsWithIds.put(R.id.iv_bgm_state, 8);
        sViewsWithIds.put(R.id.iv_hint, 9);
        sViewsWithIds.put(R.id.tv_hintCount, 10);
        sViewsWithIds.put(R.id.rl_hint_ad, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.hint_group, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.thumb_view, 15);
        sViewsWithIds.put(R.id.radius_view, 16);
        sViewsWithIds.put(R.id.iv_thumb, 17);
        sViewsWithIds.put(R.id.progress_lottie, 18);
        sViewsWithIds.put(R.id.tv_loading, 19);
        sViewsWithIds.put(R.id.iv_back_loading, 20);
    }

    public PaintPageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 21 is the root slot plus the twenty ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
                null,
                sViewsWithIds));
    }

    private PaintPageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow base-class parameter order, not slot order. For example, slot 4
        // (adLayout) comes first, slot 1 (cl_paint) second, and slot 6 (the ViewStub) last, inside
        // a new ViewStubProxy. Any view whose type differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root,
                (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[1],
                (FillColorLayout) bindings[2],
                (AppCompatImageView) bindings[13],
                (RelativeLayout) bindings[12],
                (ImageView) bindings[20],
                (RelativeLayout) bindings[7],
                (ImageView) bindings[8],
                (RelativeLayout) bindings[9],
                (AppCompatImageView) bindings[5],
                (ShapeableImageView) bindings[17],
                (ConstraintLayout) bindings[14],
                (ShapeableImageView) bindings[18],
                (CardView) bindings[16],
                (RelativeLayout) bindings[11],
                (RecyclerView) bindings[3],
                (ConstraintLayout) bindings[15],
                (TextView) bindings[10],
                (AppCompatTextView) bindings[19],
                new ViewStubProxy((ViewStub) bindings[6]));
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Links the proxy to this binding in the constructor, before any caller can inflate the
        // stub, so the layout inflated from it gets a binding connected to this one.
        this.colorSelectStub.setContainingBinding(this);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // getBinding stays null until the stub is inflated with a binding layout, so before that
        // only this binding's flag is cleared; afterwards the child's pending bindings run in the
        // same pass.
        if (this.colorSelectStub.getBinding() != null) {
            this.colorSelectStub.getBinding().executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write from racing with the read in hasPendingBindings().
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
