/*
 * Binds the theme list screen. mapBindings fills a seven-slot array from the root and six
 * id-marked views, and the constructor passes five of them to ThemeBindingBase in that class's
 * parameter order. It then clears the root tag, registers the binding on the root view, and
 * requests the first rebind. dirtyFlags is the only state: invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ThemeListBinding2 extends ThemeBindingBase {

    /**
     * Id to slot index; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iv_theme, 1);
        viewIdIndexes.put(R.id.cl_title, 2);
        viewIdIndexes.put(R.id.iv_back, 3);
        viewIdIndexes.put(R.id.tv_settings, 4);
        viewIdIndexes.put(R.id.rv, 5);
        viewIdIndexes.put(R.id.ll_coming_soon, 6);
    }

    public long dirtyFlags = -1L;

    public ThemeListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six ids at 1 to 6, plus the root, give 7 slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private ThemeListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // Slot to field: cl_title (2) to contentLayout, iv_back (3) to headerImage, iv_theme (1)
        // to backgroundImage, ll_coming_soon (6) to contentView, and rv (5) to recyclerView.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[3],
                (ImageView) bindings[1],
                (LinearLayout) bindings[6],
                (FlingRecyclerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root tag is set, so the binding is already registered on its view when
        // the rebind is requested.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
