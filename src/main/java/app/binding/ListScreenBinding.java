/*
 * Binds a list screen. mapBindings fills a five-slot array from the id table: slot 0 is the
 * LinearLayout root, and slots 1 to 4 are a title bar, back button, NestedScrollView and
 * RecyclerView passed to ListScreenBindingBase. The root is only tag-cleared and is not kept in a
 * field. The constructor then registers the binding on the root and calls invalidateAll.
 * dirtyFlags, guarded by the instance lock, moves from -1 to 1 on construction and to 0 when
 * executeBindings runs.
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

public final class ListScreenBinding extends ListScreenBindingBase  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids in slots 1 to 4, plus the root in slot 0, give the array size of 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    public long dirtyFlags = -1L;
    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // Each slot here has a distinct type, so a cast fails at runtime with ClassCastException
        // if the layout puts a different view type at that id.
        super(bindingComponent, root,
            (ConstraintLayout) bindings[1],
            (AppCompatImageView) bindings[2],
            (NestedScrollView) bindings[3],
            (RecyclerView) bindings[4]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, after the root's plain
        // tag was cleared on the line above.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and then calls requestRebind(), after construction is complete.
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

    @Override
    public final void executeBindings() {
        // Clears the flag only; the binding has nothing to push into its views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
