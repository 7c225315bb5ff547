/*
 * Binds a layout whose only id-mapped child is R.id.calendarView and which has no variables or
 * expressions, so its binding cycle only tracks a dirty flag. The constructor maps the view tree,
 * tags the root with this binding and calls invalidateAll(), which schedules executeBindings().
 * That pass clears the flag, after which hasPendingBindings() returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import happy.color.number.zen.coloring.paint.art.R;

public final class CalendarBinding extends CalendarBaseBinding
{

    /**
     * Maps R.id.calendarView to slot 1 of the array that mapBindings() returns; slot 0 holds the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the binding is dirty until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.calendarView, 1);
    }

    public CalendarBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // Two slots: the root at 0 and the calendar view at 1.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 2, null, sViewsWithIds));
    }

    private CalendarBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view, Object[] bindings) {
        super(databindingcomponent, view);
        CalendarView calendarView = (CalendarView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding so the data-binding library can return it for
        // the root view later.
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
            // Any nonzero value counts as pending, so 1 has the same effect on
            // hasPendingBindings() as the initial -1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
