/*
 * Binds a layout that has no id-keyed views. The data-binding runtime fills a one-slot array with
 * the root, which is cast to ConstraintLayout only to clear its tag. The binding then registers
 * itself on the root and requests a rebind; executeBindings() just resets mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class EmptyStateBinding extends PlainViewBaseBinding  {

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map and size 1 mean only slot 0, the root, is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the mapped views so they can be used after the superclass constructor.
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root after its plain tag is cleared, so the runtime can
        // return it for that view.
        root.setTag(R.id.dataBinding, this);
        // Requests the first rebind once construction is complete.
        invalidateAll();
    }

    /**
     * The lock keeps the one-bit write visible to the other methods that read mDirtyFlags.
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
     * True until executeBindings() has zeroed the flags.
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
     * No variables exist here, so a rebind only zeroes the flags.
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
