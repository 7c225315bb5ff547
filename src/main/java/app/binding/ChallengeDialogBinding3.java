/*
 * Looks up a dialog's views once through the data binding library and passes them to
 * BaseTextPanelBinding, then tracks whether a rebind is pending. No expressions are bound, so a
 * rebind only clears the dirty flag.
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

import happy.color.number.zen.coloring.paint.art.R;

public final class ChallengeDialogBinding3 extends BaseTextPanelBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slot 0 of the bindings array is reserved for the root, so these six ids take slots 1 to
        // 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_desc, 1);
        viewIds.put(R.id.cl_img, 2);
        viewIds.put(R.id.iv_challenge, 3);
        viewIds.put(R.id.tv_month, 4);
        viewIds.put(R.id.tv_play, 5);
        viewIds.put(R.id.iv_close, 6);
    }

    public long dirtyFlags = -1;

    public ChallengeDialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the six mapped ids plus the root slot; an id missing from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private ChallengeDialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (AppCompatTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules executeBindings, so hasPendingBindings reports true
        // until that frame runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

}
