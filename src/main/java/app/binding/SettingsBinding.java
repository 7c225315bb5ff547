/*
 * Finds a settings screen's views in one mapBindings pass and passes five of them to
 * BaseRecyclerBinding, then tags the root and requests a first rebind. The dirty flag has no bits
 * for expressions, so executeBindings only resets it to 0, and hasPendingBindings reports whether
 * that has happened since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class SettingsBinding extends BaseRecyclerBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cl_title, 1);
        // The fully qualified R here is the same class as the imported R, so mixing the two forms
        // does not change the ids.
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_back, 2);
        viewIds.put(R.id.tv_settings, 3);
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.ll_empty, 4);
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_desc, 5);
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_btn_empty, 6);
        viewIds.put(R.id.recycler_view, 7);
    }

    public long dirtyFlags = -1;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven ids above at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passed in order: cl_title (1), iv_back (2), ll_empty (4), recycler_view (7) and
        // tv_btn_empty (6).
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[7],
                (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Reads under the same lock that invalidateAll and executeBindings use to write.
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
