/*
 * Concrete data binding for a collapsible calendar card. A static table maps view ids to array
 * slots, and the public constructor has mapBindings walk the inflated tree into a 13-slot array.
 * The private constructor then casts chosen slots into the base class's fields. The only binding
 * state is a dirty-flag word guarded by this: invalidateAll sets it and schedules a rebind, and
 * executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import happy.color.number.zen.coloring.paint.art.R;

public final class CollapseCalendarBinding extends CollapseCalendarBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot mapBindings fills with the view carrying that id, and slot 0 is
        // kept for the root; for example iv_collapse goes to slot 10, which the private
        // constructor passes as the collapse icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.ll_pb, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_date, 3);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_gift_3, 6);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_gift_7, 7);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.line, 8);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.collapseCalendar, 9);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_collapse, 10);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tips_image, 11);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tips_hint, 12);
    }

    public CollapseCalendarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one past the highest slot number 12 in the table; a view absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CollapseCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: tips_hint in slot 12 is
        // passed before tips_image in slot 11.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welmero.newcolor.view.calendar.CollapseCalendarView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag data binding reads on the root while mapping, then stores this binding on
        // the root under R.id.dataBinding so the view can be mapped back to this instance.
        this.rootLayout.setTag(null);
        root.setTag(happy.color.number.zen.coloring.paint.art.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, so
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
