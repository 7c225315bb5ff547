/*
 * Binds a rating dialog. mapBindings fills an eight-slot array, and the constructor casts it: five
 * views go to RateUsBindingBase, the LinearLayout and CoordinatorLayout are only type-checked, and
 * slot 0 is kept in this class's own rootLayout field. After clearing the root tag and registering
 * the binding on the root, invalidateAll runs. dirtyFlags, under the instance lock, is the only
 * mutable state, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import happy.color.number.zen.coloring.paint.art.R;

import per.wsj.library.AndRatingBar;

public final class RateUsBinding extends RateUsBindingBase  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids in slots 1 to 7, plus the root in slot 0, give the size of 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootBg, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.bottom_content, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.andRatingBar, 5);
        sViewsWithIds.put(R.id.lottie_star, 6);
        sViewsWithIds.put(R.id.btn_rate_us, 7);
    }
    /**
     * Declared in this subclass rather than the base, and set from slot 0. rootBg in the base is a
     * different FrameLayout, from slot 1.
     */
    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;
    public RateUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RateUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views that have no field in the base class; only their types are checked.

        super(bindingComponent, root,
            (AndRatingBar) bindings[5],
            (AppCompatTextView) bindings[7],
            (ImageView) bindings[4],
            (LottieAnimationView) bindings[6],
            (FrameLayout) bindings[1]
        );
        // bottom_content and coordinator are cast into locals that end with the constructor, so
        // they are checked but not exposed.
        LinearLayout bottomContent = (LinearLayout) bindings[3];
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[2];
        // A final field must be assigned before use, so this line has to come before the setTag
        // call that follows.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after all fields and tags are set. It sets dirtyFlags to 1 and asks ViewDataBinding
        // for a rebind.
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
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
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
