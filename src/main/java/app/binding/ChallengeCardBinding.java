/*
 * Binds a challenge card. The data-binding runtime gathers the root and five id-keyed views into a
 * six-slot array. The private constructor casts slots 5, 3 and 4 into the superclass's icon, month
 * and play fields. The image container and challenge image are cast but kept only as locals. Then
 * the root's tag is cleared, the binding is registered on the root, and a rebind is requested;
 * that rebind only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.ShapeCatchImageView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ChallengeCardBinding extends BaseChallengeCardBinding  {

     /**
      * Slot numbers start at 1 because slot 0 holds the root. The iv_close view at slot 5 is the
      * one passed as the superclass's ivIcon.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.cl_img, 1);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_challenge, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_month, 3);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_play, 4);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_close, 5);
    }

    public ChallengeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five ids in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ChallengeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] (iv_close) becomes ivIcon, bindings[3] becomes tvMonth and bindings[4]
        // becomes tvPlay. Changing a number in the static map means changing the matching index
        // here.
        super(bindingComponent, root, (ImageView) bindings[5], (TextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        // Views without a field are still type-checked.
        ConstraintLayout clImg = (ConstraintLayout) bindings[1];
        // If the layout view with id iv_challenge has another type, this cast throws
        // ClassCastException during construction.
        ShapeCatchImageView ivChallenge = (ShapeCatchImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on its root view so the runtime can look it up from that view.
        root.setTag(R.id.dataBinding, this);
        // Comes last, after the fields and tags are set.
        invalidateAll();
    }

    /**
     * The single bit replaces the all-ones start value, and the lock keeps the write visible to
     * hasPendingBindings() on another thread.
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
     * All bits start set, so a rebind is pending until executeBindings() runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
