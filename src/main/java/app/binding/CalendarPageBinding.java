/*
 * Binds a calendar screen. The public constructor has the data-binding runtime gather the root and
 * fifteen id-keyed views into a sixteen-slot array. The private constructor then casts thirteen of
 * those slots into the superclass's fields. After that, the root's tag is cleared, the binding is
 * registered on the root, and a rebind is requested. With no bound variables, executeBindings()
 * only zeroes mDirtyFlags, and hasPendingBindings() reports whether any bit remains.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import happy.color.number.zen.coloring.paint.art.R;

public final class CalendarPageBinding extends BaseCalendarPageBinding  {

     /**
      * Maps each layout id to its slot in the array that mapBindings() fills. Slot 0 is reserved
      * for the root, so the ids use 1 to 15.
      */
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.cl_title, 1);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_back, 2);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_settings, 3);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_setting, 4);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.cl_img, 5);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_challenge, 6);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_challenge_mask, 7);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_challenge_lock, 8);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_month, 9);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_pb, 10);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_month_year, 11);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_right, 12);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.iv_left, 13);
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.calendarView, 14);
        // Each slot number here must equal the index cast in the private constructor. For example,
        // tv_play is 15 and comes back as bindings[15], an AppCompatTextView.
        sViewsWithIds.put(happy.color.number.zen.coloring.paint.art.R.id.tv_play, 15);
    }

    public CalendarPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 covers the root plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private CalendarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The ImageView slots 6,
        // 8, 7, 13 and 12 share a type, so a swapped index still compiles but binds the wrong
        // view.
        super(bindingComponent, root,
                (CalendarView) bindings[14],
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[13],
                (ImageView) bindings[12],
                (AppCompatImageView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (AppCompatTextView) bindings[15]);
        // Views without a field are still type-checked.
        ConstraintLayout clImg = (ConstraintLayout) bindings[5];
        TextView tvSettings = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the runtime can hand it back
        // for the same view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The assignment overwrites the all-ones starting value. One set bit is enough for
     * hasPendingBindings() to report true.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Requests a rebind by setting one bit; requestRebind() then schedules it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    /**
     * Returns true after construction or invalidateAll(), and false once executeBindings() zeroes
     * the flags. There are no child bindings to ask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables to bind, resetting the flags under the same lock is all a rebind does
     * here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * All bits start set, so a rebind is pending until executeBindings() runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
