/*
 * Maps a five-id layout into a six-slot array with mapBindings, passes two of the found views to
 * HintClaimBinding, and keeps a dirty flag that executeBindings simply clears, since nothing is
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class HintClaimBindingImpl extends HintClaimBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout.
        viewIds.put(R.id.cl_img, 1);
        viewIds.put(R.id.iv_hint, 2);
        viewIds.put(R.id.tv_pb, 3);
        viewIds.put(R.id.tv_claim, 4);
        viewIds.put(R.id.iv_close, 5);
    }

    public long dirtyFlags = -1;

    public HintClaimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private HintClaimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // hintIcon receives slot 5, the iv_close view, and claimButton receives slot 4, the
        // tv_claim view; a view missing from the layout would be passed as null.
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can return it for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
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
