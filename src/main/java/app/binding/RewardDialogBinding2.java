/*
 * Binds the reward dialog layout, which has no variables or expressions. mapBindings() fills a
 * 10-slot array with the root at 0 and nine id-mapped views at 1 to 9. The private constructor
 * hands the slots to RewardDialogBaseBinding, tags the root and calls invalidateAll(), whose
 * scheduled executeBindings() only clears mDirtyFlags.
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

public final class RewardDialogBinding2 extends RewardDialogBaseBinding
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding counts as dirty until the first executeBindings();
     * invalidateAll() later sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.cl_reward_7, 4);
        sViewsWithIds.put(R.id.cl_reward_hint, 5);
        sViewsWithIds.put(R.id.bg_1, 6);
        sViewsWithIds.put(R.id.iv_reward, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_get, 9);
    }

    public RewardDialogBinding2(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 10 is the highest slot number, 9, plus one for the root.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 10, null, sViewsWithIds));
    }

    private RewardDialogBinding2(@Nullable DataBindingComponent databindingcomponent, @NonNull View view, Object[] bindings) {
        // Slots are wired to fields as follows: bg_1 (slot 6) becomes bgView, iv_bg (slot 1)
        // becomes backgroundView, and the root in slot 0 becomes rootLayout. Reordering casts of
        // the same type compiles but wires the wrong view.
        super(databindingcomponent, view, (View) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[0], (View) bindings[1], (ImageView) bindings[3], (ImageView) bindings[7], (LinearLayout) bindings[2],
                (TextView) bindings[8], (TextView) bindings[9]);

        rootLayout.setTag(null);
        // Stores this binding on the root view so the data-binding library can look it up from
        // that view.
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
