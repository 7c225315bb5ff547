/*
 * Binds the thumbnail dialog layout without variables or expressions. mapBindings() fills a 5-slot
 * array with the root at 0 and four id-mapped views at 1 to 4, and the private constructor hands
 * them to ThumbDialogBaseBinding. The root is then tagged with this binding before invalidateAll()
 * schedules one executeBindings() pass that only clears the dirty flag.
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

public final class ThumbDialogBinding extends ThumbDialogBaseBinding
{

    /**
     * R.id.iv_close is slot 2 and R.id.iv_thumb is slot 3, so the constructor passes bindings[2]
     * as closeImage and bindings[3] as thumbImage.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty until executeBindings() clears them.
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_thumb, 3);
        sViewsWithIds.put(R.id.tv_get, 4);
    }

    public ThumbDialogBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 5 is the highest slot, 4, plus the root slot.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 5, null, sViewsWithIds));
    }

    private ThumbDialogBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view, Object[] bindings) {
        super(databindingcomponent, view, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[1],
                (TextView) bindings[4]);

        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the library can look it
        // up.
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

    /**
     * Returns true until executeBindings() has zeroed the flags, and again after each
     * invalidateAll().
     */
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
