/*
 * Binds a share sheet panel. The data-binding runtime gathers the root and five id-keyed views
 * into six slots, and all of them go to the BaseShareSheetPanelBinding constructor, which stores
 * each in a final field. Slot 0 becomes rootLayout, whose tag is then cleared. The binding
 * registers itself on the root and requests a rebind that only resets mDirtyFlags.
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
import androidx.recyclerview.widget.RecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ShareSheetPanelBinding extends BaseShareSheetPanelBinding  {

     /**
      * Slot 0 stays for the root, so iv_bg through tv_sign take slots 1 to 5.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_bg, 1);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.ll_content, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_close, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_sign, 5);
    }

    public ShareSheetPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root and the five ids in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ShareSheetPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close image comes from bindings[3] and the content column from bindings[2], matching
        // the base constructor's order of background, close image, content, list, sign.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[1], (ImageView) bindings[3],
                (LinearLayout) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[5]);
        // rootLayout is bindings[0], as stored by the base constructor. Clearing its tag removes
        // the marker the runtime used to find it.
        this.rootLayout.setTag(null);
        // Lets the runtime return this binding for the same root view later.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is set.
        invalidateAll();
    }

    /**
     * One bit replaces the all-ones start value, and the shared lock keeps the write visible.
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
     * Reports pending work until executeBindings() zeroes the flags.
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
     * With no variables to bind, a rebind only resets the flags.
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
