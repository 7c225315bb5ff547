/*
 * Binds a share card layout with 21 slots. mapBindings fills the array from the twenty-entry id
 * table, and the private constructor casts every slot. Sixteen views go to ShareCardBindingBase,
 * four are only type-checked in locals, and the root in slot 0 is kept in this class's rootLayout.
 * The constructor then clears the root's tag, registers the binding on the root and calls
 * invalidateAll. dirtyFlags, guarded by the instance lock, is the sole state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.SquareImageView;
import com.welmero.newcolor.view.paint.ReplayImageView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ShareCardBinding extends ShareCardBindingBase  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 20 with no gaps. Slot 0 is taken by the root, so the size passed to
        // mapBindings is 20 + 1 = 21, and a new id must take slot 21 and raise that size to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootBg, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.bottom_content, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.iv_reset, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.iv_thumb, 8);
        sViewsWithIds.put(R.id.iv_replay, 9);
        sViewsWithIds.put(R.id.cl_feeling, 10);
        sViewsWithIds.put(R.id.iv_emoji, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_day, 13);
        sViewsWithIds.put(R.id.tv_month, 14);
        sViewsWithIds.put(R.id.btn_continue, 15);
        sViewsWithIds.put(R.id.ll_button, 16);
        sViewsWithIds.put(R.id.cl_save, 17);
        sViewsWithIds.put(R.id.iv_save, 18);
        sViewsWithIds.put(R.id.cl_share, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
    }
    /**
     * Set from slot 0. It is separate from the base's rootBg, which comes from slot 1.
     */
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() reports true from construction until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    public ShareCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must stay equal to the highest slot in sViewsWithIds plus one; otherwise a mapped id
        // would index past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ShareCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views that have no field in the base class; only their types are checked.
        // The casts throw ClassCastException if the inflated layout has a different view type at
        // that id.

        super(bindingComponent, root,
            (ConstraintLayout) bindings[3],
            (AppCompatTextView) bindings[15],
            (ConstraintLayout) bindings[10],
            (ConstraintLayout) bindings[17],
            (ConstraintLayout) bindings[19],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[11],
            (ReplayImageView) bindings[9],
            (ImageView) bindings[6],
            (SquareImageView) bindings[8],
            (LinearLayout) bindings[16],
            (FrameLayout) bindings[1],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[12]
        );
        // cl_content, coordinator, iv_save and iv_share end up only in locals, so callers reach
        // them through findViewById on the root, not through this binding.
        ConstraintLayout clContent = (ConstraintLayout) bindings[7];
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[2];
        AppCompatImageView ivSave = (AppCompatImageView) bindings[18];
        AppCompatImageView ivShare = (AppCompatImageView) bindings[20];
        // The final field is assigned from slot 0 before it is used on the next line.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is set, because it sets dirtyFlags to 1 and then calls
        // requestRebind().
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any write here happens under the same lock that hasPendingBindings() and executeBindings() take.
            dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is released before ViewDataBinding
        // schedules the rebind.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for -1 and 1, the only other values this class writes; false only after
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Sets the flag to 0 and changes no view.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
