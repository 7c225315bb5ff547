/*
 * Finds a banner's views with one mapBindings pass, passes four of them to
 * BaseImageButtonsBinding, and keeps the root FrameLayout in its own field. It then tags the root
 * with this binding and requests a first rebind; with no expressions bound, executeBindings only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import happy.color.number.zen.coloring.paint.art.R;

public final class VipBannerBinding extends BaseImageButtonsBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is the root, so the five ids fill slots 1 to 5 of a six-slot array.
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.rootBg, 1);
        viewIds.put(R.id.coordinator, 2);
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.ll_content, 3);
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_vip, 4);
        viewIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_close, 5);
    }

    @NonNull
    public final FrameLayout rootView;
    public long dirtyFlags = -1;

    public VipBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views found once by mapBindings
    private VipBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passed in order: iv_close (5), iv_vip (4), ll_content (3) and rootBg (1).
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[1]);
        // The root is kept here rather than in the base class, and must be a FrameLayout or the
        // cast throws.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means a rebind is pending.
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
