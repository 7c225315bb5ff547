/*
 * Binds a title item layout. The data-binding runtime collects the root plus two id-keyed views
 * into a three-slot array. Slot 1, a ConstraintLayout, and slot 2, a TextView, are passed to the
 * superclass. The root in slot 0 has its tag cleared, the binding is stored on the root, and a
 * rebind is requested; that rebind only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class ItemTitleBinding extends TitleBaseBinding  {

     /**
      * cl_item takes slot 1 and tv_title slot 2, because slot 0 is kept for the root.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.cl_item, 1);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_title, 2);
    }

    public ItemTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root and the two ids in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the map: bindings[1] is cl_item and bindings[2] is tv_title.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so the runtime can find it from that view.
        root.setTag(R.id.dataBinding, this);
        // Called last, once the superclass fields and tags are in place.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with one set bit, which still counts as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Requests a rebind by setting one bit; requestRebind() then schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings() zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With nothing to bind, the flags are simply reset under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Every bit set until the first executeBindings() call, so hasPendingBindings() returns true after construction.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
