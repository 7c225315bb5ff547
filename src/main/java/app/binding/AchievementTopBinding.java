/*
 * Binds a screen that embeds the item_ach_detail_top layout as a nested binding, headerBinding,
 * next to a scroll view, a list and a title bar. mapBindings uses sIncludes to create the nested
 * binding at slot 2 and sViewIds to fill slots 3 to 6, giving seven slots with the root at 0. Each
 * of the three lifecycle overrides forwards to the header: invalidateAll invalidates it,
 * hasPendingBindings reports its state, and executeBindings runs its pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class AchievementTopBinding extends HomeBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts();
        sIncludes = includedLayouts;
        // item_ach_detail_top is included inside view 1 and bound at index 2
        includedLayouts.layouts[1] = new String[]{"item_ach_detail_top"};
        includedLayouts.indexes[1] = new int[]{2};
        includedLayouts.layoutIds[1] = new int[]{R.layout.item_ach_detail_top};
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.nsv_top, 3);
        sparseIntArray.put(R.id.recycler_view, 4);
        sparseIntArray.put(R.id.cl_title, 5);
        sparseIntArray.put(R.id.iv_back, 6);
    }

    public AchievementTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewIds));
    }

    private AchievementTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // bindings[2] is the nested item_ach_detail_top binding, cast to AchievementItemBase, and
        // bindings[1] is the LinearLayout that contains the include.
        super(bindingComponent, view, (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[6], (AchievementItemBase) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[4]);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
        this.dirtyFlags = -1L;
        if (this.headerBinding != null) {
            // Registers this as the header's containing binding, so rebind requests from the
            // header go through this binding.
            setContainedBinding(this.headerBinding);
        }
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this binding's own flags are cleared, so the header binds in the same pass.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock; the header is asked only when
        // they are clear.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 here rather than 1; hasPendingBindings only cares whether the value is
            // nonzero.
            this.dirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
