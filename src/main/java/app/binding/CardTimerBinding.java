/*
 * Binds a card layout with a timer row. mapBindings fills nine slots, the root plus eight ids from
 * sViewIds, and slot 5 (R.id.bg_mask) is passed up as SingleViewBaseBinding's contentView. The
 * other slots are cast to their expected widget types, so a layout whose view types no longer
 * match these ids fails with ClassCastException at construction. The constructor then tags the
 * root with this instance and calls invalidateAll; executeBindings only clears dirtyFlags.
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

import happy.color.number.zen.coloring.paint.art.R;

public final class CardTimerBinding extends SingleViewBaseBinding {
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    public CardTimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewIds));
    }

    private CardTimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // bindings[5] is R.id.bg_mask; moving bg_mask to another slot in sViewIds means changing
        // this index as well.
        super(bindingComponent, view, (View) bindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        ImageView imageView = (ImageView) bindings[3];
        ImageView imageView2 = (ImageView) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[7];
        TextView textView = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[8];
        TextView textView3 = (TextView) bindings[2];
        // invalidateAll at the end of the constructor overwrites this with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_item, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.iv_res, 3);
        sparseIntArray.put(R.id.tv_count, 4);
        sparseIntArray.put(R.id.bg_mask, 5);
        sparseIntArray.put(R.id.iv_signed, 6);
        sparseIntArray.put(R.id.ll_timer, 7);
        sparseIntArray.put(R.id.tv_timer, 8);
    }
}
