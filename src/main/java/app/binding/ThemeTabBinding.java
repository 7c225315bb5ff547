/*
 * Holds the views of a theme tab page. mapBindings fills a ten-slot array with the root
 * ConstraintLayout in slot 0 and nine ids in slots 1 to 9. The private constructor passes five
 * views plus a nested ToolbarIconsBinding built from slot 1 to TabPageBindingBase. executeBindings
 * only clears mDirtyFlags and does not run the nested binding.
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

import com.angcyo.tablayout.DslTabLayout;
import com.welmero.newcolor.view.FlingRecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ThemeTabBinding extends TabPageBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_theme, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.tv_coloring, 4);
        sViewsWithIds.put(R.id.tv_complete, 5);
        sViewsWithIds.put(R.id.ll_empty, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_btn_empty, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }

    public ThemeTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                null,
                sViewsWithIds));
    }

    private ThemeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (title_layout) is mapped as a plain view and then wrapped by
        // ToolbarIconsBinding.bind; if the layout lacks that id, the slot is null and the base
        // class receives null. The other arguments are slot 2 (iv_theme), 6 (ll_empty), 9 (rv), 3
        // (tablayout) and 7 (tv_desc).
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[6],
                (FlingRecyclerView) bindings[9],
                (DslTabLayout) bindings[3],
                ((bindings[1] != null) ? ToolbarIconsBinding.bind((View) bindings[1]) : null),
                (TextView) bindings[7]);
        this.mDirtyFlags = -1L;

        // Mapped views that are not kept as fields
        final TextView tvBtnEmpty = (TextView) bindings[8];
        // Slots 8, 4 and 5 are only cast, so a view of another type at any of these ids still
        // throws here.
        final TextView tvColoring = (TextView) bindings[4];
        final TextView tvComplete = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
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
        // The lock keeps the flag write from interleaving with executeBindings() and hasPendingBindings() on another thread.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
