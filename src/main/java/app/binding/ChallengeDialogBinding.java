/*
 * Binds the challenge dialog layout. mapBindings fills a seven-slot array from the id table, and
 * the private constructor casts the slots, passes five of them to ChallengeDialogBindingBase and
 * only type-checks tv_month and tv_pb. Construction then clears the root's tag, registers the
 * binding on the root view and calls invalidateAll. dirtyFlags, read and written under the
 * instance lock, is the only state: invalidateAll sets it to 1, hasPendingBindings reports whether
 * it is nonzero, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class ChallengeDialogBinding extends ChallengeDialogBindingBase  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 map the dialog's ids. With slot 0 reserved for the root, the array passed
        // to mapBindings needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_challenge, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.tv_pb, 5);
        sViewsWithIds.put(R.id.btn_continue, 6);
    }
    public long dirtyFlags = -1L;
    public ChallengeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChallengeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views that have no field in the base class; only their types are checked.
        // A layout without a view at this id leaves this slot null, and a cast of null succeeds.

        super(bindingComponent, root,
            (AppCompatTextView) bindings[6],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[3],
            (ImageView) bindings[2],
            (LinearLayout) bindings[1]
        );
        // tv_month and tv_pb are cast into locals that end with the constructor, so callers cannot
        // reach these two views through this binding.
        TextView tvMonth = (TextView) bindings[4];
        TextView tvPb = (TextView) bindings[5];
        // rootLayout is the superclass field filled from slot 0. Its tag is cleared before the
        // binding is stored on the root under the dataBinding key.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The last step, so dirtyFlags is already set to 1 before requestRebind() runs.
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
            // Any nonzero value counts, including the initial -1 and the 1 set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
