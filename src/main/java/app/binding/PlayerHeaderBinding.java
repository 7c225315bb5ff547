/*
 * Binds a scrolling home screen with a header player, tabs and a pager. mapBindings fills a
 * sixteen-slot array, which the constructor hands to MainBindingBase. Two included layouts are
 * wrapped first: title_layout through ToolbarIconsBinding.bind, and float_theme through bindRoot.
 * Both wrappings check required children and can throw while the binding is being built. After the
 * base is set up, the constructor clears the bottomLayout tag, registers the binding on the root,
 * and marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welmero.newcolor.view.ShapeCatchImageView;

import happy.color.number.zen.coloring.paint.art.R;

public final class PlayerHeaderBinding extends MainBindingBase {

    /**
     * Fifteen view ids mapped to slots 1 to 15; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.title_layout, 1);
        viewIdIndexes.put(R.id.float_theme, 2);
        viewIdIndexes.put(R.id.playerView, 3);
        viewIdIndexes.put(R.id.iv_header, 4);
        viewIdIndexes.put(R.id.iv_shadow, 5);
        viewIdIndexes.put(R.id.bg_bottom, 6);
        viewIdIndexes.put(R.id.coordinatorLayout, 7);
        viewIdIndexes.put(R.id.app_bar_layout, 8);
        viewIdIndexes.put(R.id.cl_scroll, 9);
        viewIdIndexes.put(R.id.cl_banner, 10);
        viewIdIndexes.put(R.id.tablayout, 11);
        viewIdIndexes.put(R.id.vp, 12);
        viewIdIndexes.put(R.id.cl_last_draw, 13);
        viewIdIndexes.put(R.id.iv_last_thumb, 14);
        viewIdIndexes.put(R.id.tv_last_desc, 15);
    }

    public long dirtyFlags = -1L;

    public PlayerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest index is 15, so the array needs 16 slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
    }

    private PlayerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        // Slot 1 is converted only when it is non-null; a missing toolbar include is passed as
        // null, not bound. Slot 2 goes through bindRoot, which also returns null on an empty slot.
        // A failed check on either include throws before super completes.
        super(bindingComponent, root,
                (AppBarLayout) bindings[8],
                (View) bindings[6],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[0],
                (CoordinatorLayout) bindings[7],
                bindRoot(bindings[2]),
                (AppCompatImageView) bindings[4],
                (ShapeCatchImageView) bindings[14],
                (View) bindings[5],
                (TextureView) bindings[3],
                (DslTabLayout) bindings[11],
                bindings[1] != null ? ToolbarIconsBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[15],
                (ViewPager2) bindings[12]);
        // Clears the tag on the base's bottomLayout view after mapping is done.
        this.bottomLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Helper method to bind Root Layout Binding from included layout
     */
    private static RootViewBinding bindRoot(Object rootViewObj) {
        // An empty slot gives null rather than an exception, just as the constructor does for the
        // toolbar slot.
        if (rootViewObj == null) {
            return null;
        }
        View rootView = (View) rootViewObj;
        // Throws ClassCastException if the included root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;

        // Validate mandatory views exist
        if (ViewBindings.findChildViewById(rootView, R.id.iv_top) == null) {
            // When iv_top is absent, the message names the id by its resource name rather than its
            // number.
            String missingId = rootView.getResources().getResourceName(R.id.iv_top);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The wrapper keeps only the root layout; iv_top is checked but not stored.
        return new RootViewBinding(root);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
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
            // Sets the flag first, so a concurrent hasPendingBindings already sees pending work
            // before the rebind is requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
