/*
 * Finds a sign-out dialog's views with one mapBindings pass and passes the root and two text views
 * to BaseTitleBinding, then registers itself on the root and requests a rebind. executeBindings
 * has nothing to update, so it only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class SignOutDialogBinding extends BaseTitleBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_desc, 2);
        viewIds.put(R.id.tv_cancel, 3);
        viewIds.put(R.id.tv_sign_out, 4);
    }

    public long dirtyFlags = -1;

    public SignOutDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and tv_title, tv_desc, tv_cancel and tv_sign_out at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private SignOutDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Receives the root (slot 0), tv_cancel (slot 3) and tv_sign_out (slot 4), in that order.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        // clRoot is inherited from BaseTitleBinding, so it can only be used after super has
        // returned.
        this.clRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 0;
        }
    }

}
