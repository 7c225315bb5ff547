/*
 * Binds a share sheet into six slots filled by the data-binding runtime. The slots go to the
 * superclass as root layout, background, close image, content column, RecyclerView and sign label.
 * The inherited rootLayout then has its tag cleared, the binding is registered on the root view,
 * and invalidateAll() requests a rebind that only resets mDirtyFlags.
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

public final class ShareSheetBinding extends RecyclerBaseBinding  {

     /**
      * Slot 0 is the root, and the five ids fill slots 1 to 5.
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

    public ShareSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ShareSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go out of numeric order: the close image is bindings[3] and the content column
        // is bindings[2], matching the superclass parameter order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[1], (ImageView) bindings[3],
                (LinearLayout) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[5]);
        // Clears the tag on the inherited rootLayout view.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so the runtime can look it up from that view.
        root.setTag(R.id.dataBinding, this);
        // Called once the superclass fields and tags are set.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones start value with one bit under the lock the other methods share.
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
     * True from construction until executeBindings() zeroes the flags.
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
     * No variables are bound, so a rebind only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * All bits start set, so a rebind is pending until executeBindings() is called.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
