/*
 * Builds the achievement detail binding from an inflated view. mapBindings walks the tree and uses
 * sViewIds to place each matched view in a ten-slot array, and the private constructor passes
 * those slots to the base fields. The instance then stores itself on the root view and calls
 * invalidateAll, which marks one pending change and asks for a rebind. No expressions are bound,
 * so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.welmero.newcolor.view.FlingRecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class AchievementDetailBinding extends AchievementDetailBaseBinding {
    @Nullable
    public static final SparseIntArray sViewIds;
    /**
     * A nonzero value means a rebind is pending; every access except the one in the constructor
     * locks on the instance.
     */
    public long dirtyFlags;

    public AchievementDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots are the root plus the nine ids in sViewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewIds));
    }

    private AchievementDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slots follow sViewIds: R.id.iv_back was put at 8, so bindings[8] becomes backButton, and
        // R.id.rv at 6 becomes recyclerView.
        super(bindingComponent, view, (ConstraintLayout) bindings[7], (ImageView) bindings[8], (ImageView) bindings[1], (FlingRecyclerView) bindings[6], (NestedScrollView) bindings[2], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[4]);
        ImageView imageView3 = (ImageView) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_topBg, 1);
        sparseIntArray.put(R.id.scroll_view, 2);
        sparseIntArray.put(R.id.iv_top_holder, 3);
        sparseIntArray.put(R.id.tv_title_center, 4);
        sparseIntArray.put(R.id.tv_count, 5);
        sparseIntArray.put(R.id.rv, 6);
        sparseIntArray.put(R.id.cl_title, 7);
        sparseIntArray.put(R.id.iv_back, 8);
        sparseIntArray.put(R.id.tv_title, 9);
    }
}
