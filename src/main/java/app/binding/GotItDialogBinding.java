/*
 * Holds the views of a dialog with a single got-it text. mapBindings fills a five-slot array from
 * sViewsWithIds, with the root FrameLayout in slot 0. The private constructor passes three slots
 * to DialogBindingBase and keeps the root in rootFrame. mDirtyFlags only records whether a rebind
 * is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class GotItDialogBinding extends DialogBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The inflated root from slot 0, kept here because DialogBindingBase has no field for it.
     */
    @NonNull
    public final FrameLayout rootFrame;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootBg, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.bottom_content, 3);
        sViewsWithIds.put(R.id.tv_got_it, 4);
    }

    public GotItDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null,
                sViewsWithIds));
    }

    private GotItDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (bottom_content) becomes constraintRoot, slot 1 (rootBg) becomes frameContainer
        // and slot 4 (tv_got_it) becomes titleText. The coordinator in slot 2 is only cast below,
        // so a view of another type there still fails construction.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[1],
                (TextView) bindings[4]);
        this.mDirtyFlags = -1L;

        // Mapped view that is not kept as a field
        final CoordinatorLayout coordinator = (CoordinatorLayout) bindings[2];
        (this.rootFrame = (FrameLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Sets the dirty flag before requesting the rebind in requestRebind().
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
