/*
 * Binds a layout whose root is a ConstraintLayout. The public constructor maps the view tree into
 * a three-slot array, hands slot 0 to RootBindingBase, registers itself on the root view, and
 * marks itself dirty. The only state is dirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without changing any view, and hasPendingBindings reports whether it
 * is nonzero.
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

public final class CloseSettingBinding extends RootBindingBase {

    /**
     * Maps each bound view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, so the ids start at 1.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iv_close, 1);
        viewIdIndexes.put(R.id.item_svg, 2);
    }

    /**
     * The field initializer runs before the constructor body, so -1 holds only until the
     * constructor's invalidateAll call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public CloseSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the highest index plus one: ids use slots 1 and 2, so the array has 3
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private CloseSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is all a rebind does here, so hasPendingBindings turns false after
            // the first pass.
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
