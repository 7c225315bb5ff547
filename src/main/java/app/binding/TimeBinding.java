/*
 * Binds a layout whose ConstraintLayout root holds one id-keyed time label. mapBindings() fills a
 * two-slot array, and slot 1 goes to the superclass as tvTime. Slot 0, the root, only has its tag
 * cleared before the binding registers on it and requests a rebind. With nothing bound,
 * executeBindings() just resets mDirtyFlags.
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

public final class TimeBinding extends BaseTimeBinding  {

     /**
      * tv_time takes slot 1, because slot 0 is reserved for the root.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_time, 1);
    }

    public TimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the root plus the single mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be a TextView, or the cast throws during construction.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root so the runtime can return it for that view.
        root.setTag(R.id.dataBinding, this);
        // Requests the first rebind after the fields and tags are set.
        invalidateAll();
    }

    /**
     * The single bit overwrites the all-ones start value, and the lock makes the write visible to
     * the other methods.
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
     * No variables are bound, so a rebind only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Pending until the first executeBindings() call.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
