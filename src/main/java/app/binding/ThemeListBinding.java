/*
 * Binds the theme list layout with no variables or expressions. mapBindings() fills a 4-slot
 * array, and the included title layout at slot 1 is turned into a ToolbarIconsBinding. The private
 * constructor then tags the root and calls invalidateAll(), whose scheduled executeBindings() only
 * clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.newcolor.view.FlingRecyclerView;

import happy.color.number.zen.coloring.paint.art.R;

public final class ThemeListBinding extends ThemeListBaseBinding
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings() returns true until the first pass.
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_theme, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public ThemeListBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 4 slots: the root at 0, plus title_layout, iv_theme and rv at 1 to 3.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 4, null, sViewsWithIds));
    }

    private ThemeListBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view, Object[] bindings) {
        // Slot 1 is bound through ToolbarIconsBinding.bind() only when mapBindings() found a view
        // for it; otherwise null is passed in its place. Slots 2 and 3 are cast directly to the
        // image and the list.
        super(databindingcomponent, view, (ImageView) bindings[2], (FlingRecyclerView) bindings[3], bindings[1] != null ? ToolbarIconsBinding.bind((View) bindings[1]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
