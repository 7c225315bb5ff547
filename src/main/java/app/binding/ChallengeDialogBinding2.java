/*
 * Binds a play-style dialog into six slots gathered by the data-binding runtime. The play button,
 * close image and rootBg frame go to the superclass. The root FrameLayout from slot 0 is kept in
 * this class's own rootLayout field. The coordinator and bottom content are cast only as locals.
 * After clearing the root tag and registering on the root, invalidateAll() requests a rebind that
 * only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class ChallengeDialogBinding2 extends BasePlayDialogBinding  {

     /**
      * The ids get slots 1 to 5, and slot 0 holds the root view.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.rootBg, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.bottom_content, 3);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_close, 4);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.btn_to_play, 5);
    }
     /**
      * Holds slot 0, the outermost view. It is set here because the superclass constructor takes
      * no root layout.
      */
     @NonNull
    public final FrameLayout rootLayout;

    public ChallengeDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ChallengeDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order button (5), close image (4), background frame (1), matching the
        // superclass parameters.
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (ImageView) bindings[4],
                (FrameLayout) bindings[1]);
        // Views without a field are still type-checked.
        LinearLayout bottomContent = (LinearLayout) bindings[3];
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[2];
        // The cast requires the layout's outermost view to be a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Needs rootLayout assigned on the line above, since it is dereferenced here. Clearing the
        // tag removes the marker the runtime used to find the root.
        this.rootLayout.setTag(null);
        // Lets the runtime return this binding when later given the same root view.
        root.setTag(R.id.dataBinding, this);
        // Called after every field is assigned.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones start value with one bit, under the same lock the other two methods
     * use.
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
     * Reports pending work from construction until executeBindings() runs.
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
     * Nothing is bound here, so the rebind only zeroes the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * All bits start set, so a rebind is pending until executeBindings() runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
