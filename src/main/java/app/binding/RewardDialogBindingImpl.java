/*
 * Finds nine ids plus the root with one mapBindings pass, passes the ten views to
 * RewardDialogBinding in its argument order, and then tags the root with this binding. No
 * expressions are bound, so the dirty flag only records that a rebind was requested.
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

import happy.color.number.zen.coloring.paint.art.R;

public final class RewardDialogBindingImpl extends RewardDialogBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root, so these nine ids fill slots 1 to 9 of a ten-slot array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.ll_content, 2);
        viewIds.put(R.id.iv_close, 3);
        viewIds.put(R.id.cl_reward_7, 4);
        viewIds.put(R.id.cl_reward_hint, 5);
        viewIds.put(R.id.bg_1, 6);
        viewIds.put(R.id.iv_reward, 7);
        viewIds.put(R.id.tv_count, 8);
        viewIds.put(R.id.tv_get, 9);
    }

    public long dirtyFlags = -1;

    public RewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private RewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Field names follow the argument order, not the ids: bgView gets bg_1 (slot 6),
        // highlightView gets iv_bg (slot 1), bgImage gets iv_close (slot 3), and iconLayer gets
        // the root itself (slot 0).
        super(bindingComponent, root,
                (View) bindings[6],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[0],
                (View) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[7],
                (LinearLayout) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        // iconLayer is the root ConstraintLayout, so its tag is cleared through the field after
        // super has stored it.
        this.iconLayer.setTag(null);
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
