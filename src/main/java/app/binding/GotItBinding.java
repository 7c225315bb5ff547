/*
 * Binds an overlay layout. mapBindings collects the root and four id-marked views into a five-slot
 * array, and the constructor passes the root and the iv_bg view to OverlayBindingBase. It then
 * clears the root tag, registers the binding on the root, and marks it dirty. executeBindings only
 * resets the dirty flag, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class GotItBinding extends OverlayBindingBase {

    /**
     * Slot per id; index 0 is reserved for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iv_bg, 1);
        viewIdIndexes.put(R.id.ll_content, 2);
        viewIdIndexes.put(R.id.iv_top, 3);
        viewIdIndexes.put(R.id.tv_got_it, 4);
    }

    public long dirtyFlags = -1L;

    public GotItBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ids at 1 to 4, plus the root slot, give 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private GotItBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                         Object[] bindings) {
        // Slot 0 is passed as a ConstraintLayout and slot 1 (iv_bg) as a plain View, so iv_bg may
        // be any View subclass.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests the first rebind once construction is complete.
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
