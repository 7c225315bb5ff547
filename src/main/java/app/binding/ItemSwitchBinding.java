/*
 * Binds a list item with an icon, a NestTextView, a switch image and a right-hand icon.
 * mapBindings fills a five-slot array from the id table, and the private constructor casts slots 1
 * to 4 into ItemSwitchBindingBase. The constructor then clears the plain tag on the
 * ConstraintLayout root in slot 0, registers the binding on the root and calls invalidateAll.
 * dirtyFlags, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;
import com.welmero.newcolor.view.textview.NestTextView;

public final class ItemSwitchBinding extends ItemSwitchBindingBase  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4. The name and switch_btn entries spell out the fully qualified R class,
        // which is the same class imported above, so all four ids come from one R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.name, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.switch_btn, 3);
        sViewsWithIds.put(R.id.right_icon, 4);
    }
    public long dirtyFlags = -1L;
    public ItemSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes icon, name, right icon, then switch button, so slot 4 is passed
        // before slot 3. The three AppCompatImageView slots could be swapped without a compile
        // error.
        super(bindingComponent, root,
            (AppCompatImageView) bindings[1],
            (NestTextView) bindings[2],
            (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[3]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view under the dataBinding key so it can be looked up
        // from the view. The root's plain tag was cleared just above.
        root.setTag(happy.color.number.zen.coloring.paint.art.R.id.dataBinding, this);
        // Must come after super and the tags, since it calls requestRebind() on a fully built binding.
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
        // Resets the pending flag; no view property is set.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
