/*
 * Binds a layout holding a single list. mapBindings returns a two-slot array; slot 1 goes to
 * RecyclerBindingBase as the FlingRecyclerView, and slot 0, the root ConstraintLayout, has its tag
 * cleared. The binding then registers itself on the root and requests a rebind. The dirty flag is
 * the only state it keeps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class RecyclerListBinding extends RecyclerBindingBase {

    /**
     * Maps rv to slot 1; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.rv, 1);
    }

    public long dirtyFlags = -1L;

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One id plus the root slot give 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
    }

    private RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        // Throws ClassCastException if the rv view is not a FlingRecyclerView.
        super(bindingComponent, root,
                (FlingRecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
