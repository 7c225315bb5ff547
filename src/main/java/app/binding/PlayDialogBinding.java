/*
 * Binds a play dialog whose seven slots are filled by the data-binding runtime. Only the rootBg
 * frame from slot 1 reaches the superclass. The outer FrameLayout from slot 0 is kept in
 * rootLayout. The coordinator, bottom content, close image, description and play button are cast
 * but held only as locals. After the root tag is cleared and the binding is registered on the
 * root, invalidateAll() requests a rebind that just resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class PlayDialogBinding extends FrameBaseBinding  {

     /**
      * Ids take slots 1 to 6, because slot 0 is the root view.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.rootBg, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.bottom_content, 3);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_close, 4);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_desc, 5);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.btn_to_play, 6);
    }
     /**
      * Holds slot 0, the outermost view of the dialog layout.
      */
     @NonNull
    public final android.widget.FrameLayout rootLayout;

    public PlayDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private PlayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only bindings[1], the rootBg frame.
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        // Views without a field are still type-checked.
        LinearLayout bottomContent = (LinearLayout) bindings[3];
        // Each local cast throws ClassCastException if the view at that slot has a different type.
        AppCompatTextView btnToPlay = (AppCompatTextView) bindings[6];
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[2];
        ImageView ivClose = (ImageView) bindings[4];
        TextView tvDesc = (TextView) bindings[5];
        // The cast requires the layout's outermost view to be a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Runs after the assignment above, since it dereferences the field. It clears the marker
        // tag the runtime used to find the root.
        this.rootLayout.setTag(null);
        // Lets the runtime return this binding when given the same root view later.
        root.setTag(R.id.dataBinding, this);
        // Comes after every field is set.
        invalidateAll();
    }

    /**
     * One set bit replaces the all-ones start value, and the lock makes the write visible to the
     * other methods.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets one bit to request a rebind, then requestRebind() schedules it.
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
     * Nothing is bound, so a rebind only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Starts with every bit set, so the first check reports pending work until executeBindings() runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
