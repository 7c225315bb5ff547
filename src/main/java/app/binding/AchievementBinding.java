/*
 * Binds the achievement layout's views to fields. A static id-to-slot table drives
 * ViewDataBinding.mapBindings, which walks the inflated tree into an eight-slot array. The private
 * constructor casts each slot and hands the views to the superclass. A single long, dirtyFlags, is
 * guarded by the instance lock and tracks pending work: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class AchievementBinding extends AchievementBaseBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot for that view id, and slot 0 is left for the root. The size
        // passed to mapBindings must therefore be the highest slot plus one, here 7 + 1 = 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ach, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.tv_get, 6);
        sViewsWithIds.put(R.id.bg_flash, 7);
    }
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll then replaces it with
     * 1. Any nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;
    public AchievementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AchievementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // Arguments follow the superclass constructor's order, not slot order: slot 7 (bg_flash)
        // goes first and slot 0, the root, second. Swapping two slots of the same type, such as
        // two TextViews, would still compile but bind the wrong view.
        super(bindingComponent, root,
            (LinearLayout) bindings[7],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[6],
            (TextView) bindings[3],
            (TextView) bindings[5]
        );

        // Clears the plain tag on the root container taken from slot 0. The next line stores this
        // binding under the dataBinding id key, which is how the binding is found again from the
        // view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the tag is set, so the binding is already attached to the view when requestRebind() runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * Resets dirtyFlags to 0 and does nothing else, since this binding has no variables or
     * expressions to apply to its views.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
